package soft.gen.selfiecamera;

import android.app.Activity;

/**
 * 示例模块 (Activity)
 * 
 */
public class SampleActivityBase extends SampleBase
{
    
    /**
     * 初始化示例模块 (Activity)
     * 
     * @param groupId 分组ID
     * @param titleResId 模块标题资源ID
     */
    public SampleActivityBase(SampleGroup.GroupType groupId, int titleResId)
    {
        super(groupId, titleResId);
    }
    
    /** 跳转的 Activity 类型 */
    public Class<?> activityClazz;

    /**
     * Empty here, and activityClazz is never read by this class. A subclass must override this for
     * anything to open.
     */
    @Override
    public void showSample(Activity activity)
    {
    }
}
