/*
 * Gson fills these classes from the main-menu reply. The top level holds the status and balance,
 * plus a list of Data whose entries carry the outlet's ids, texts, banners, message count, product
 * Menu items and Category titles. Nothing sets the fields after parsing, so any omitted key reads
 * as null.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the main-menu reply: the balance and, in datas[0], the agent's ids, the home page
 * texts and banners, the unread message count, the product menu and its categories.
 */
public class MainMenu {
    @Expose
    @SerializedName("response")
    private String response;
    /**
     * Boxed, so it is null when the key is missing; check it before unboxing.
     */
    @Expose
    @SerializedName("saldo")
    private Integer saldo;
    @Expose
    @SerializedName("datas")
    private List<Data> datas;

    public String getResponse() {
        return response;
    }

    public Integer getSaldo() {
        return saldo;
    }

    public List<Data> getDatas() {
        return datas;
    }

    public static class Data {
        @Expose
        @SerializedName("id_loket")
        private String idLoket;
        @Expose
        @SerializedName("nama_loket")
        private String namaLoket;
        @Expose
        @SerializedName("id_setor")
        private String idSetor;
        /**
         * Kept as text rather than a number, as are the ids and new_message.
         */
        @Expose
        @SerializedName("kewajiban")
        private String kewajiban;
        @Expose
        @SerializedName("running_text")
        private String runningText;
        @Expose
        @SerializedName("banner_promo")
        private String bannerPromo;
        /**
         * Each banner arrives as a plain string.
         */
        @Expose
        @SerializedName("banner")
        private List<String> banner;
        /**
         * Sent as text, so it must be parsed before any numeric check; a missing key gives null.
         */
        @Expose
        @SerializedName("new_message")
        private String newMessage;
        /**
         * menu and category are separate lists at the same level; items are not nested under their
         * category.
         */
        @Expose
        @SerializedName("menu")
        private List<Menu> menu;
        @Expose
        @SerializedName("category")
        private List<Category> category;

        public String getIdLoket() {
            return idLoket;
        }

        public String getNamaLoket() {
            return namaLoket;
        }

        public String getIdSetor() {
            return idSetor;
        }

        public String getKewajiban() {
            return kewajiban;
        }

        public String getRunningText() {
            return runningText;
        }

        public String getBannerPromo() {
            return bannerPromo;
        }

        public List<String> getBanner() {
            return banner;
        }

        public String getNewMessage() {
            return newMessage;
        }

        public List<Menu> getMenu() {
            return menu;
        }

        public List<Category> getCategory() {
            return category;
        }
    }

    public static class Menu {
        @Expose
        @SerializedName("img")
        private String img;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * status is free text from the server, and this class does not interpret it.
         */
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("kategori")
        private String kategori;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getKategori() {
            return kategori;
        }
    }

    /**
     * Holds only a title; no item list belongs to a category here.
     */
    public static class Category {
        @Expose
        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
