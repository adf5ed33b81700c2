/*
 * Reply to a token refresh: a success flag and a token model with no account details, both public
 * fields with accessors.
 */
package com.alnonor.kboard.model.login;

import java.io.Serializable;

public class RefreshTokenResponse implements Serializable {

    public boolean response;
    public KTokenModel token;

    public KTokenModel getToken() {
        return token;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setToken(KTokenModel token) {
        this.token = token;
    }
}
