/*
 * Carries one interview record for MeetRecordAdapter, which reads the image URL, fullName,
 * jobName, statusstr, statusDate, the two cancel flags and ucdate2. The other fields are plain
 * holders with getters and setters and no checks.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.dj.basemodule.base.BaseModel;

public class MeetRecordBean  extends BaseModel {


	private int recomId;
	private int status;
	private String statusDate;
	private String img;
	private String meetingTime;
	private String location;
	private String companyName;
	private String jobName;
	/**
	 * The adapter shows this name, not companyName, and cuts it after 10 characters.
	 */
	private String fullName;
	private String statusstr;
	/**
	 * The adapter compares this with 1: 1 shows the user-cancelled label and swaps in ucdate2 as
	 * the date, and any other value leaves the row unchanged.
	 */
	private int usercancel;
	/**
	 * Also compared with 1; when it is 1, its label replaces every other status text in the row.
	 */
	private int eventcancel;
	/**
	 * Shown in place of statusDate only when usercancel is 1.
	 */
	private String ucdate2;

	public int getRecomId() {
		return recomId;
	}

	public void setRecomId(int recomId) {
		this.recomId = recomId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getMeetingTime() {
		return meetingTime;
	}

	public void setMeetingTime(String meetingTime) {
		this.meetingTime = meetingTime;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getStatusstr() {
		return statusstr;
	}

	public void setStatusstr(String statusstr) {
		this.statusstr = statusstr;
	}

	public int getUsercancel() {
		return usercancel;
	}

	public void setUsercancel(int usercancel) {
		this.usercancel = usercancel;
	}

	public int getEventcancel() {
		return eventcancel;
	}

	public void setEventcancel(int eventcancel) {
		this.eventcancel = eventcancel;
	}

	public String getUcdate2() {
		return ucdate2;
	}

	public void setUcdate2(String ucdate2) {
		this.ucdate2 = ucdate2;
	}
}
