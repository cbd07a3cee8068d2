package com.eltevio.dgc.entity;

import java.util.List;

/**
 * A page of trends: who praised or answered the user's posts; time is in seconds.
 */
public class TrendsInfo {
    private List<Trend> list;

    public List<Trend> getList() {
        return list;
    }

    public static class Trend {
        private String user_name;
        private String msg;
        /**
         * An int of seconds; widen to long before multiplying, since 1,600,000,000 * 1000
         * overflows int.
         */
        private int time;

        public String getUser_name() {
            return user_name;
        }

        public String getMsg() {
            return msg;
        }

        public int getTime() {
            return time;
        }
    }
}
