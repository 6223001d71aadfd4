/*
 * Holds the keyword response as nested beans: data wraps a list of KEYWORD entries, each pairing a
 * KEYWORD string with a VALUE string. There are only getters, with no setters or constructors
 * taking values.
 */
package com.prinevia.cprogramming.server;

import java.util.List;

/**
 * Server keyword response, cached as JSON by SubApp.saveKeywords.
 */
public class HomeResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<KEYWORDBean> KEYWORD;

        public List<KEYWORDBean> getKEYWORD() {
            return KEYWORD;
        }

        public static class KEYWORDBean {
            private String KEYWORD;
            private String VALUE;

            public String getKEYWORD() {
                return KEYWORD;
            }

            public String getVALUE() {
                return VALUE;
            }
        }
    }
}
