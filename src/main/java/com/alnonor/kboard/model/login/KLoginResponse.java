/*
 * Wraps a login reply: a success flag, the account details and a token model. The fields are
 * public and also have accessors, so direct field access and getters read the same value.
 */
package com.alnonor.kboard.model.login;

import java.io.Serializable;

public class KLoginResponse implements Serializable {

    public boolean response;
    public KAccountDetail data;
    public KTokenModel token;

    public KAccountDetail getData() {
        return data;
    }

    public KTokenModel getToken() {
        return token;
    }

    public boolean isResponse() {
        return response;
    }

    public void setData(KAccountDetail data) {
        this.data = data;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setToken(KTokenModel token) {
        this.token = token;
    }
}
