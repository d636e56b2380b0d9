package unnamed;

/**
 * 对话框的确定与取消
 */
public interface DialogCallback {

    /**
     * @param content 对话框中输入或选中的内容，没有内容时为 ""
     */
    void onConfirm(String content);

    void onCancel();
}
