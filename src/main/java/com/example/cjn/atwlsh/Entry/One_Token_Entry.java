package com.example.cjn.atwlsh.Entry;

/**
 * The result JSON of the one-key login SDK's successful login ({"token": ...}); the token is sent
 * to customer/passLogin.
 */
public class One_Token_Entry {

    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
