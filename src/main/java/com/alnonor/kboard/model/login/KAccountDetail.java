/*
 * Holds one account's profile: names, contact details, provider sign-in identifiers and tokens,
 * status strings, an online flag and two long timestamps, each field with one getter and one
 * setter. There is no constructor logic, so an instance built with no setter calls has every
 * String null, the flag false and both timestamps 0. Implementing Serializable lets an instance
 * travel inside a KLoginResponse, and every field goes along because none is transient.
 */
package com.alnonor.kboard.model.login;

import java.io.Serializable;

public class KAccountDetail implements Serializable {

    /**
     * Account key; left null until a setter or deserialization fills it.
     */
    private String id;
    private String name;
    private String firstName;
    private String lastName;
    /**
     * Facebook identifier and its token are stored independently, so one may be set while the
     * other stays null.
     */
    private String fbID;
    private String fbIDToken;
    /**
     * Google identifier and token pair, kept independently in the same way as the Facebook pair.
     */
    private String googleID;
    private String googleIDToken;
    private String emailAddress;
    private String password;
    private String phoneNumber;
    private String location;
    /**
     * Free-form String; nothing here limits which values it may hold.
     */
    private String accountVerifiedBy;
    private String docStatus;
    private String thumb;
    /**
     * Defaults to false; only setOnline changes it.
     */
    private boolean online;

    /**
     * Both timestamps default to 0; no unit or clock is enforced here, so they hold whatever the
     * setter receives.
     */
    private long createdAt;
    private long updatedAt;

    public String getAccountVerifiedBy() {
        return accountVerifiedBy;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFbID() {
        return fbID;
    }

    public String getFbIDToken() {
        return fbIDToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGoogleID() {
        return googleID;
    }

    public String getGoogleIDToken() {
        return googleIDToken;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getThumb() {
        return thumb;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAccountVerifiedBy(String accountVerifiedBy) {
        this.accountVerifiedBy = accountVerifiedBy;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFbID(String fbID) {
        this.fbID = fbID;
    }

    public void setFbIDToken(String fbIDToken) {
        this.fbIDToken = fbIDToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGoogleID(String googleID) {
        this.googleID = googleID;
    }

    public void setGoogleIDToken(String googleIDToken) {
        this.googleIDToken = googleIDToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
