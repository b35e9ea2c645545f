/*
 * Gson reads the message list reply into a status and a list of Data groups, each with its own
 * list of Msg entries, so reading every message takes two nested loops. Nothing sets the fields
 * after parsing, so an omitted key reads as null at either level.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the message list reply: messages grouped by date (datas), each group holding its
 * messages (msg).
 */
public class Message {
    @Expose
    @SerializedName("response")
    private String response;
    @Expose
    @SerializedName("datas")
    private List<Data> datas;

    public String getResponse() {
        return response;
    }

    public List<Data> getDatas() {
        return datas;
    }

    public static class Data {
        @Expose
        @SerializedName("tanggal")
        private String tanggal;
        /**
         * May be null as well as empty; check both before iterating.
         */
        @Expose
        @SerializedName("msg")
        private List<Msg> msg;

        public String getTanggal() {
            return tanggal;
        }

        public List<Msg> getMsg() {
            return msg;
        }
    }

    public static class Msg {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("jam")
        private String jam;
        @Expose
        @SerializedName("from")
        private String from;
        /**
         * The same JSON key, new_message, as on the main menu, but here it is given per message
         * and as text.
         */
        @Expose
        @SerializedName("new_message")
        private String newMessage;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getJam() {
            return jam;
        }

        public String getFrom() {
            return from;
        }

        public String getNewMessage() {
            return newMessage;
        }
    }
}
