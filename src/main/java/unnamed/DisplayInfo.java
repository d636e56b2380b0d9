package unnamed;

/**
 * 屏幕尺寸，单位 px，由第一个打开的界面填写
 */
public class DisplayInfo {

    public static class Screen {
        public static int width;
        public static int height;
    }
}
