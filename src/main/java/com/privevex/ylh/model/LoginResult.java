/*
 * Plain mutable holder of six public string fields, with no behavior.
 */
package com.privevex.ylh.model;

public class LoginResult {

    public String username;

    public String avatarUrl;

    public String wxName;

    public String wxUid;

    public String token;

    public String ext;

}
