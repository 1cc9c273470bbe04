/*
 * Only the nested MasterBean has members: a UID string and a ByName string, each with a getter and
 * a setter. The outer class declares no members.
 */
package com.alrilia.ylx.bean;

public class AlertPersonBean {
    public static class MasterBean {
        private String UID;
        private String ByName;

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getByName() {
            return ByName;
        }

        public void setByName(String byName) {
            ByName = byName;
        }
    }
}
