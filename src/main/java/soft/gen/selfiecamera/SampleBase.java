package soft.gen.selfiecamera;

import android.app.Activity;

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
}
