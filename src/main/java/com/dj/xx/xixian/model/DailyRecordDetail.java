/*
 * Bean for one daily record, with no logic of its own. Each related entity is kept as both an id
 * and a display name (household, village, helper). The setters set one field each and never fill
 * in or check its partner.
 */
package com.dj.xx.xixian.model;

public class DailyRecordDetail {
	private String id;
	private String householdsId;
	private String detail;
	private String villageId;
	private String helperName;
	private String helperId;
	private String address;//地址
	/**
	 * The creation date is kept as text, so nothing here parses it, checks its format or makes
	 * sure it can be sorted.
	 */
	private String createDate;
    private String householdsName;
    /**
     * Only the address or path text is held; no image data passes through this class.
     */
    private String photoUrl;//图片
    private String villageName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getHouseholdsId() {
		return householdsId;
	}

	public void setHouseholdsId(String householdsId) {
		this.householdsId = householdsId;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public String getHelperName() {
		return helperName;
	}

	public void setHelperName(String helperName) {
		this.helperName = helperName;
	}

	public String getHelperId() {
		return helperId;
	}

	public void setHelperId(String helperId) {
		this.helperId = helperId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getHouseholdsName() {
		return householdsName;
	}

	public void setHouseholdsName(String householdsName) {
		this.householdsName = householdsName;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
