package in.mc.recruit.main.customer.jobsearch;

import com.dj.basemodule.base.BaseModel;

/**
 * 搜索联想词
 */
public class KeyWordsModel extends BaseModel {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
