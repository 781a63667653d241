/*
 * Names the ways a header or footer view can follow a drag.
 */
package layout.constant;

/**
 * 顶部和底部视图的变换方式
 */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
