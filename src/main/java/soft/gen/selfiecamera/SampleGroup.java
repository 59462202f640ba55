package soft.gen.selfiecamera;

/**
 * 示例分组
 */
public class SampleGroup
{
    /** 分组类型: the package that a sample stands in */
    public enum GroupType
    {
        /** examples.feature */
        FeatureSample,
        /** examples.suite */
        SuiteSample
    }
}
