package unnamed;

/**
 * 保存 McApplication 登记的 SdkInitializer；登录页在用户同意隐私政策时调用它
 */
public class SdkInitManager {

    private static final SdkInitManager INSTANCE = new SdkInitManager();

    private SdkInitializer initializer;

    private SdkInitManager() {
    }

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * 没有登记时为 null
     */
    public SdkInitializer getInitializer() {
        return initializer;
    }

    public void setInitializer(SdkInitializer initializer) {
        this.initializer = initializer;
    }
}
