package com.alnonor.kboard.model.login;

import java.io.Serializable;

/**
 * The token pair of a login or refresh reply.
 */
public class KTokenModel implements Serializable {
    public String access_token;
    public String refresh_token;
}
