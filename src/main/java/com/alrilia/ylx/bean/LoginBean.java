package com.alrilia.ylx.bean;

/**
 * The login answer: who logged in (uid, token, utype) and their account under list.
 */
public class LoginBean {
    private String UID;
    private String Token;
    private int UType;
    private ListBean list;

    public String getUID() {
        return UID;
    }

    public String getToken() {
        return Token;
    }

    public int getUType() {
        return UType;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String NickName;
        private String CellPhone;

        public String getNickName() {
            return NickName;
        }

        public String getCellPhone() {
            return CellPhone;
        }
    }
}
