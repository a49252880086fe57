/*
 * Holds one user's authentication profile as a serializable bean: identity, contact and education
 * strings, image URL strings, three link and number string pairs, four int codes, and long id and
 * time fields. Every setter stores its argument as given and every getter returns the field, so no
 * rule ties one field to another. Unset longs and ints read as 0 and unset strings read as null.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class AuthDetail implements Serializable{

	/**
	 * The fixed version id keeps instances written earlier readable by Java serialization while
	 * field changes stay compatible; changing it makes older serialized forms fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -3005485692748337106L;
	
	
	/**
	 * createOn and updateOn are plain longs set independently; nothing checks that updateOn is not
	 * earlier than createOn, and an unset value reads as 0.
	 */
	private long createOn;
    private long id;
    /**
     * birthday is a long rather than a date type, so its unit and epoch are whatever callers of
     * setBirthday use; 0 is both the unset value and a valid long.
     */
    private long birthday;
    private long updateOn;
    private String address;
    /**
     * The ImgUrl fields hold URL strings only, so no image data is kept in the object or carried
     * when it is serialized.
     */
    private String bankCardImgUrl;
    private String certCode;
    private String companyNo;
    private String eduCertImgUrl;
    private String emergencyContact;
    private String emergencyContactMobile;
    private String graduateSchool;
    /**
     * The health, promise and sale-contract entries each come as a link string and a number string
     * with separate setters, so one can be filled while its partner stays null.
     */
    private String healthApplyLink;
    private String healthApplyNo;
    private String idCardDownImgUrl;
    private String idCardUpImgUrl;
    private String mobile;
    private String name;
    private String personalPicImgUrl;
    private String promiseApplyLink;
    private String promiseApplyNo;
    private String saleContractApplyLink;
    private String saleContractApplyNo;
    private String tel;
    private String zipCode;
    /**
     * certType, education, politicalStatus and sex are stored with no range check; a bean that
     * never had them set reports 0, which cannot be told apart from an explicit 0.
     */
    private int certType;
    private int education;
    private int politicalStatus;
    private int sex;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getBankCardImgUrl() {
		return bankCardImgUrl;
	}
	public void setBankCardImgUrl(String bankCardImgUrl) {
		this.bankCardImgUrl = bankCardImgUrl;
	}

	public long getBirthday() {
		return birthday;
	}
	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}
	public String getCertCode() {
		return certCode;
	}
	public void setCertCode(String certCode) {
		this.certCode = certCode;
	}
	public int getCertType() {
		return certType;
	}
	public void setCertType(int certType) {
		this.certType = certType;
	}
	public String getCompanyNo() {
		return companyNo;
	}
	public void setCompanyNo(String companyNo) {
		this.companyNo = companyNo;
	}
	public long getCreateOn() {
		return createOn;
	}
	public void setCreateOn(long createOn) {
		this.createOn = createOn;
	}
	public String getEduCertImgUrl() {
		return eduCertImgUrl;
	}
	public void setEduCertImgUrl(String eduCertImgUrl) {
		this.eduCertImgUrl = eduCertImgUrl;
	}
	public int getEducation() {
		return education;
	}
	public void setEducation(int education) {
		this.education = education;
	}
	public String getEmergencyContact() {
		return emergencyContact;
	}
	public void setEmergencyContact(String emergencyContact) {
		this.emergencyContact = emergencyContact;
	}
	public String getEmergencyContactMobile() {
		return emergencyContactMobile;
	}
	public void setEmergencyContactMobile(String emergencyContactMobile) {
		this.emergencyContactMobile = emergencyContactMobile;
	}
	public String getGraduateSchool() {
		return graduateSchool;
	}
	public void setGraduateSchool(String graduateSchool) {
		this.graduateSchool = graduateSchool;
	}
	public String getHealthApplyLink() {
		return healthApplyLink;
	}
	public void setHealthApplyLink(String healthApplyLink) {
		this.healthApplyLink = healthApplyLink;
	}
	public String getHealthApplyNo() {
		return healthApplyNo;
	}
	public void setHealthApplyNo(String healthApplyNo) {
		this.healthApplyNo = healthApplyNo;
	}
	public long getId() {
		return id;
	}
	/**
	 * id plays no part in equality: the class keeps Object's identity-based equals and hashCode,
	 * so two beans with the same id are still different map keys.
	 */
	public void setId(long id) {
		this.id = id;
	}
	public String getIdCardDownImgUrl() {
		return idCardDownImgUrl;
	}
	public void setIdCardDownImgUrl(String idCardDownImgUrl) {
		this.idCardDownImgUrl = idCardDownImgUrl;
	}
	public String getIdCardUpImgUrl() {
		return idCardUpImgUrl;
	}
	public void setIdCardUpImgUrl(String idCardUpImgUrl) {
		this.idCardUpImgUrl = idCardUpImgUrl;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPersonalPicImgUrl() {
		return personalPicImgUrl;
	}
	public void setPersonalPicImgUrl(String personalPicImgUrl) {
		this.personalPicImgUrl = personalPicImgUrl;
	}
	public int getPoliticalStatus() {
		return politicalStatus;
	}
	public void setPoliticalStatus(int politicalStatus) {
		this.politicalStatus = politicalStatus;
	}
	public String getPromiseApplyLink() {
		return promiseApplyLink;
	}
	public void setPromiseApplyLink(String promiseApplyLink) {
		this.promiseApplyLink = promiseApplyLink;
	}
	public String getPromiseApplyNo() {
		return promiseApplyNo;
	}
	public void setPromiseApplyNo(String promiseApplyNo) {
		this.promiseApplyNo = promiseApplyNo;
	}
	public String getSaleContractApplyLink() {
		return saleContractApplyLink;
	}
	public void setSaleContractApplyLink(String saleContractApplyLink) {
		this.saleContractApplyLink = saleContractApplyLink;
	}
	public String getSaleContractApplyNo() {
		return saleContractApplyNo;
	}
	public void setSaleContractApplyNo(String saleContractApplyNo) {
		this.saleContractApplyNo = saleContractApplyNo;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public long getUpdateOn() {
		return updateOn;
	}
	public void setUpdateOn(long updateOn) {
		this.updateOn = updateOn;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
    
    
}
