/*
 * Holds one post-type entry (a name, an int value, a selected flag and a select count) that can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order. CREATOR is the hook Android uses to rebuild instances from a parcel.
 */
package in.mc.recruit.main.customer.posttype;

import android.os.Parcel;
import android.os.Parcelable;

import com.dj.basemodule.base.BaseModel;

public class PostTypeBean extends BaseModel implements Parcelable {

	private String name;
	private int value;
	private boolean isSelected;
	private int selectCount;

	public PostTypeBean(String name, int value, boolean isSelected, int selectCount) {
		this.name = name;
		this.value = value;
		this.isSelected = isSelected;
		this.selectCount = selectCount;
	}

	public String getName() {
		return name;
	}

	public int getSelectCount() {
		return selectCount;
	}

	public int getValue() {
		return value;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelectCount(int selectCount) {
		this.selectCount = selectCount;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public static final Parcelable.Creator<PostTypeBean> CREATOR = new Parcelable.Creator<PostTypeBean>() {
		public PostTypeBean createFromParcel(Parcel in) {
			return new PostTypeBean(in);
		}
		public PostTypeBean[] newArray(int size) {
			return new PostTypeBean[size];
		}
	};

	/**
	 * Reads the fields in exactly the order writeToParcel writes them (string, int, byte, int);
	 * reordering either side would misread every field after the change.
	 */
	public PostTypeBean(Parcel source) {
		name = source.readString();
		value = source.readInt();
		// The flag travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
		// back as true.
		isSelected = source.readByte() != 0;
		selectCount = source.readInt();
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeInt(this.value);
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
		dest.writeInt(this.selectCount);
	}
}
