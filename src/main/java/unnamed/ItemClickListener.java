package unnamed;

/**
 * 红包列表的点击：整行与按钮
 */
public interface ItemClickListener {

    void onItemClick(int position);

    void onButtonClick(int position);
}
