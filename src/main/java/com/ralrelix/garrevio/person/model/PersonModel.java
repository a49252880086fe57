/*
 * Gson shape of a personal-centre reply: data holds the user and two menu lists, and each menu
 * entry carries a name, two logo strings and a jump_url.
 */
package com.ralrelix.garrevio.person.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

/** Reply of /User/personal_center: the user and the two server-driven menus. */
public class PersonModel extends BaseModel {
    /**
     * Gson leaves absent fields at their defaults, so this is null when the reply has no data, and
     * so are user or either list when they are missing.
     */
    public PersonData data;

    public static class PersonData {
        public User user;
        public List<CenterMenu> center;
        public List<UnderMenu> under;

        public List<CenterMenu> getCenter() {
            return center;
        }

        public List<UnderMenu> getUnder() {
            return under;
        }
    }

    public static class User {
        public int id;
        public String headimgurl;
        public String username;
        /** 2 = real-name verified. */
        public int is_check;
        public String user_level;
        public String certificate;
        public String user_integral;

        public int getId() {
            return id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getUser_integral() {
            return user_integral;
        }
    }

    /**
     * CenterMenu and UnderMenu have identical fields but are separate classes, one for each list.
     */
    public static class CenterMenu {
        public String name;
        public String logo1;
        public String logo2;
        public String jump_url;
    }

    public static class UnderMenu {
        public String name;
        public String logo1;
        public String logo2;
        public String jump_url;
    }
}
