package header.waterdrop;

/**
 * 描述：圆对象
 */
public class Circle {

    //X 轴
    public float x;
    //Y 轴
    public float y;
    //半径
    public float radius;
    //圆的颜色
    public int color;
}
