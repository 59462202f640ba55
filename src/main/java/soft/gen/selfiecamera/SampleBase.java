package soft.gen.selfiecamera;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * 示例模块基础类
 * 
 */
public abstract class SampleBase
{
    /**
     * 初始化示例模块
     * 
     * @param groupType 分组ID
     * @param titleResId 模块标题资源ID
     */
    public SampleBase(SampleGroup.GroupType groupType, int titleResId)
    {
        // Both values are stored as given, without checks. componentHelper is not set here and
        // stays null until assigned.
        this.groupId = groupType;
        this.titleResId = titleResId;
    }
    
    /** 分组ID */
    public SampleGroup.GroupType groupId;
    
    /** 模块标题资源 */
    public int titleResId;
    
    /** 组件管理类 */
    public TuSdkHelperComponent componentHelper;
    
    /**
     * 显示示例模块
     * 
     * @param activity 当前 Activity
     */
    public abstract void showSample(Activity activity);
    
    /**
     * Opens the share screen on a saved photo.
     * 
     * @param activity 当前 Activity
     * @param imageFile the saved photo
     * @param page the flow that Back on the share screen reopens
     */
    protected void showShare(Activity activity, File imageFile, String page)
    {
        Intent intent = new Intent(activity, Activity_Share.class);
        intent.putExtra("img_url", imageFile.getAbsolutePath());
        intent.putExtra("page", page);
        activity.startActivity(intent);
    }
}
