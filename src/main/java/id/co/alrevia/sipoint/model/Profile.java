/*
 * Gson reads the profile reply into a status, a balance and a single Datas object, unlike the
 * list-shaped datas of other replies. Datas holds the outlet's DataUser and a list of User entries
 * whose only field is the username. This nested User is a different type from the model User that
 * SharedPrefManager stores.
 */
package id.co.alrevia.sipoint.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the profile endpoint: the outlet's data, its user accounts and the balance.
 */
public class Profile {

    @SerializedName("response")
    private String response;
    /**
     * Null when the key is absent.
     */
    @SerializedName("saldo")
    private Integer saldo;
    /**
     * A single object, so if the reply sent a JSON array under datas, Gson would fail to parse it.
     */
    @SerializedName("datas")
    private Datas datas;

    public String getResponse() {
        return response;
    }

    public Integer getSaldo() {
        return saldo;
    }

    public Datas getDatas() {
        return datas;
    }

    public static class Datas {
        @SerializedName("dataUser")
        private DataUser dataUser;
        @SerializedName("users")
        private List<User> users;

        public DataUser getDataUser() {
            return dataUser;
        }

        public List<User> getUsers() {
            return users;
        }
    }

    public static class DataUser {
        @SerializedName("id")
        private String id;
        @SerializedName("nama")
        private String nama;
        @SerializedName("alamat")
        private String alamat;
        @SerializedName("telepon")
        private String telepon;

        public String getId() {
            return id;
        }

        public String getNama() {
            return nama;
        }

        public String getAlamat() {
            return alamat;
        }

        public String getTelepon() {
            return telepon;
        }
    }

    public static class User {
        @SerializedName("username")
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
