/*
 * Holds one selectable job: its id, name and money text. SignUpActivity lists the name in its
 * picker and sends the id, as a decimal string, with the sign-up request.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.dj.basemodule.base.BaseModel;

public class PostBean extends BaseModel {

	private int jobid;
	private String name;
	private String money;

	public int getJobid() {
		return jobid;
	}

	public void setJobid(int jobid) {
		this.jobid = jobid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
