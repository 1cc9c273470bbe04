package com.alrilia.ylx.bean;

import com.alrilia.ylx.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * check_user_chat's answer: data is "1" while the chat is open, "0" when it is closed (msg then
 * says why); besides the envelope it carries the FAQ, the quick replies, a hint and the order.
 */
public class QuickAccessBean extends BaseBean<String> {
    private List<String> faq;
    private List<String> reply;
    private String hint;
    private String doid;
    private Oinfo oinfo;

    public List<String> getFaq() {
        return faq;
    }

    public List<String> getReply() {
        return reply;
    }

    public String getHint() {
        return hint;
    }

    public String getDoid() {
        return doid;
    }

    public Oinfo getOinfo() {
        return oinfo;
    }

    /**
     * The order the chat belongs to.
     */
    public static class Oinfo implements Serializable {
        private String DOID;
        private String Sex;
        private String Birthday;
        private String Birth_Address;
        private String BaziURL;

        public String getDOID() {
            return DOID;
        }

        public String getSex() {
            return Sex;
        }

        public String getBirthday() {
            return Birthday;
        }

        public String getBirth_Address() {
            return Birth_Address;
        }

        public String getBaziURL() {
            return BaziURL;
        }
    }
}
