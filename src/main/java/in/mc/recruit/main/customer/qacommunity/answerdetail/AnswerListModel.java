/*
 * One parent row of a two-level list. It pairs a single UserAnswerItem with a flag telling whether
 * that row is expanded, and holds the comments under it as CommentsBean entries.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

/**
 * 二级列表的父级选项
 */

public class AnswerListModel extends BaseModel {
    /**
     * 用户下评论列表
     */
    private List<CommentsBean> dataList;
    /**
     * 用户的回答
     */
    private AnswerDetailModel.UserAnswerItem userAnswerItem;
    /**
     * 是否展开
     */
    private boolean isExpand;

    /**
     * dataList is not set here and stays null until setDataList is called; isExpand starts as the
     * caller passes it.
     */
    public AnswerListModel(AnswerDetailModel.UserAnswerItem userAnswerItem, boolean isExpand) {
        this.userAnswerItem = userAnswerItem;
        this.isExpand = isExpand;
    }

    public List<CommentsBean> getDataList() {
        return dataList;
    }

    public AnswerDetailModel.UserAnswerItem getUserAnswerItem() {
        return userAnswerItem;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setDataList(List<CommentsBean> dataList) {
        this.dataList = dataList;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setUserAnswerItem(AnswerDetailModel.UserAnswerItem userAnswerItem) {
        this.userAnswerItem = userAnswerItem;
    }
}
