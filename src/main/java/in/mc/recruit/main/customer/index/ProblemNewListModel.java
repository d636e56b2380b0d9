package in.mc.recruit.main.customer.index;

import com.dj.basemodule.base.BaseModel;

/**
 * 首页社区播报：最新的求职问题
 */
public class ProblemNewListModel extends BaseModel {
    private int id;
    private String title;
    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
