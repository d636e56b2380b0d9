package unnamed;

/**
 * 处理接口返回的登录失效：服务端在 msg 中带回新的 token，保存后由调用方重新发起请求。
 */
public class ErrorHandler {
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handle(String token) {
        UserManager.getInstance().setToken(token);
    }
}
