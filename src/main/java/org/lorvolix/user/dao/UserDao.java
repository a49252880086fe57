/*
 * Maps User objects to rows of the SQLite table USER and back, as the table-specific half of
 * greenDAO's AbstractDao, which owns the statements, cursors and calls into these hooks.
 * createTable and dropTable manage the schema. Each bindValues overload copies an entity's 55
 * fields into a prepared statement by 1-based parameter position. readKey and both readEntity
 * methods pull the same fields back out of a cursor by 0-based column offset.
 * updateKeyAfterInsert, getKey and hasKey handle the generated primary key. Every one of these
 * relies on one column order: a field with ordinal n in Properties is column n of the CREATE
 * TABLE, bind parameter n+1 and cursor column offset+n, so adding or moving a field means changing
 * all of them together.
 */
package org.lorvolix.user.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.lorvolix.user.User;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for User rows keyed by a nullable Long, which is null until the row has been inserted and
 * SQLite has assigned an id.
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL; the base class can read it to
     * build queries, so it must match the DDL.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name,
         * and the ordinal is the shared index for this class. For example, Email has ordinal 20,
         * so it is bound at parameter 21 and read from offset + 20. Id is the only property
         * flagged as primary key, and its column is "_id" rather than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Apsource = new Property(1, String.class, "apsource", false, "APSOURCE");
        public final static Property Balance = new Property(2, String.class, "balance", false, "BALANCE");
        public final static Property BankArea = new Property(3, String.class, "bankArea", false, "BANK_AREA");
        public final static Property BankAreaCn = new Property(4, String.class, "bankAreaCn", false, "BANK_AREA_CN");
        public final static Property BankCardNo = new Property(5, String.class, "bankCardNo", false, "BANK_CARD_NO");
        /**
         * Declared with primitive long.class, unlike the String and Long properties. Such fields
         * map to NOT NULL columns, are bound on every call, and are read without an isNull check.
         */
        public final static Property BankId = new Property(6, long.class, "bankId", false, "BANK_ID");
        public final static Property BankImg = new Property(7, String.class, "bankImg", false, "BANK_IMG");
        public final static Property BankName = new Property(8, String.class, "bankName", false, "BANK_NAME");
        public final static Property BankRealname = new Property(9, String.class, "bankRealname", false, "BANK_REALNAME");
        public final static Property Baomi = new Property(10, int.class, "baomi", false, "BAOMI");
        public final static Property Birthday = new Property(11, long.class, "birthday", false, "BIRTHDAY");
        public final static Property BusinessCardUrl = new Property(12, String.class, "businessCardUrl", false, "BUSINESS_CARD_URL");
        public final static Property CaseCheck = new Property(13, String.class, "caseCheck", false, "CASE_CHECK");
        public final static Property CertCode = new Property(14, String.class, "certCode", false, "CERT_CODE");
        public final static Property CertCodeImg = new Property(15, String.class, "certCodeImg", false, "CERT_CODE_IMG");
        public final static Property Certificate = new Property(16, String.class, "certificate", false, "CERTIFICATE");
        public final static Property City = new Property(17, String.class, "city", false, "CITY");
        public final static Property CreateOn = new Property(18, long.class, "createOn", false, "CREATE_ON");
        public final static Property District = new Property(19, String.class, "district", false, "DISTRICT");
        public final static Property Email = new Property(20, String.class, "email", false, "EMAIL");
        /**
         * A primitive boolean stored in an INTEGER NOT NULL column. The bindValues overloads write
         * it as 1L or 0L, and the readEntity methods turn any nonzero short back into true.
         */
        public final static Property FinishNoviceTask = new Property(21, boolean.class, "finishNoviceTask", false, "FINISH_NOVICE_TASK");
        public final static Property ForwardTask = new Property(22, int.class, "forwardTask", false, "FORWARD_TASK");
        public final static Property Headimgurl = new Property(23, String.class, "headimgurl", false, "HEADIMGURL");
        public final static Property InviteTask = new Property(24, int.class, "inviteTask", false, "INVITE_TASK");
        public final static Property InviteUrl = new Property(25, String.class, "inviteUrl", false, "INVITE_URL");
        public final static Property IsCheck = new Property(26, int.class, "isCheck", false, "IS_CHECK");
        public final static Property LastLoginTime = new Property(27, long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property Mobile = new Property(28, String.class, "mobile", false, "MOBILE");
        public final static Property Nickname = new Property(29, String.class, "nickname", false, "NICKNAME");
        public final static Property Openid = new Property(30, String.class, "openid", false, "OPENID");
        public final static Property ParentCommission = new Property(31, int.class, "parentCommission", false, "PARENT_COMMISSION");
        public final static Property Password = new Property(32, String.class, "password", false, "PASSWORD");
        public final static Property Platform = new Property(33, int.class, "platform", false, "PLATFORM");
        public final static Property Province = new Property(34, String.class, "province", false, "PROVINCE");
        public final static Property ProvinceCn = new Property(35, String.class, "provinceCn", false, "PROVINCE_CN");
        public final static Property ProvinceId = new Property(36, long.class, "provinceId", false, "PROVINCE_ID");
        public final static Property Realname = new Property(37, String.class, "realname", false, "REALNAME");
        public final static Property RegisterIp = new Property(38, String.class, "registerIp", false, "REGISTER_IP");
        public final static Property RegisterTime = new Property(39, long.class, "registerTime", false, "REGISTER_TIME");
        public final static Property Sex = new Property(40, int.class, "sex", false, "SEX");
        public final static Property Source = new Property(41, String.class, "source", false, "SOURCE");
        public final static Property Status = new Property(42, int.class, "status", false, "STATUS");
        public final static Property Subscribe = new Property(43, int.class, "subscribe", false, "SUBSCRIBE");
        public final static Property SubscribeTime = new Property(44, long.class, "subscribeTime", false, "SUBSCRIBE_TIME");
        public final static Property TbUnionid = new Property(45, String.class, "tbUnionid", false, "TB_UNIONID");
        public final static Property Token = new Property(46, String.class, "token", false, "TOKEN");
        public final static Property UpdateOn = new Property(47, long.class, "updateOn", false, "UPDATE_ON");
        public final static Property UserIntegral = new Property(48, int.class, "userIntegral", false, "USER_INTEGRAL");
        public final static Property UserLevel = new Property(49, String.class, "userLevel", false, "USER_LEVEL");
        public final static Property UserParent = new Property(50, long.class, "userParent", false, "USER_PARENT");
        public final static Property Username = new Property(51, String.class, "username", false, "USERNAME");
        public final static Property WxAccount = new Property(52, String.class, "wxAccount", false, "WX_ACCOUNT");
        /**
         * The last two ordinals, 53 and 54, make 55 properties in total. A new field would take
         * ordinal 55, bind parameter 56, cursor offset + 55 and a matching column at the end of
         * the CREATE TABLE.
         */
        public final static Property AlipayAccount = new Property(53, String.class, "alipayAccount", false, "ALIPAY_ACCOUNT");
        public final static Property IntegralGrade = new Property(54, String.class, "integralGrade", false, "INTEGRAL_GRADE");
    }


    /**
     * Builds the DAO from a DaoConfig only, handing it to the base class with no session attached.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to the base class, so the DAO is tied to that session.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running the statement on a database that already has the table is
        // a no-op instead of an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Reference-typed fields (Long, String) get plain nullable columns, while primitive fields
        // get INTEGER NOT NULL, which matches how bindValues skips or always binds them. Because
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a new id
        // from SQLite. That id is the rowid that updateKeyAfterInsert receives.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APSOURCE\" TEXT," + // 1: apsource
                "\"BALANCE\" TEXT," + // 2: balance
                "\"BANK_AREA\" TEXT," + // 3: bankArea
                "\"BANK_AREA_CN\" TEXT," + // 4: bankAreaCn
                "\"BANK_CARD_NO\" TEXT," + // 5: bankCardNo
                "\"BANK_ID\" INTEGER NOT NULL ," + // 6: bankId
                "\"BANK_IMG\" TEXT," + // 7: bankImg
                "\"BANK_NAME\" TEXT," + // 8: bankName
                "\"BANK_REALNAME\" TEXT," + // 9: bankRealname
                "\"BAOMI\" INTEGER NOT NULL ," + // 10: baomi
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 11: birthday
                "\"BUSINESS_CARD_URL\" TEXT," + // 12: businessCardUrl
                "\"CASE_CHECK\" TEXT," + // 13: caseCheck
                "\"CERT_CODE\" TEXT," + // 14: certCode
                "\"CERT_CODE_IMG\" TEXT," + // 15: certCodeImg
                "\"CERTIFICATE\" TEXT," + // 16: certificate
                "\"CITY\" TEXT," + // 17: city
                "\"CREATE_ON\" INTEGER NOT NULL ," + // 18: createOn
                "\"DISTRICT\" TEXT," + // 19: district
                "\"EMAIL\" TEXT," + // 20: email
                "\"FINISH_NOVICE_TASK\" INTEGER NOT NULL ," + // 21: finishNoviceTask
                "\"FORWARD_TASK\" INTEGER NOT NULL ," + // 22: forwardTask
                "\"HEADIMGURL\" TEXT," + // 23: headimgurl
                "\"INVITE_TASK\" INTEGER NOT NULL ," + // 24: inviteTask
                "\"INVITE_URL\" TEXT," + // 25: inviteUrl
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 26: isCheck
                "\"LAST_LOGIN_TIME\" INTEGER NOT NULL ," + // 27: lastLoginTime
                "\"MOBILE\" TEXT," + // 28: mobile
                "\"NICKNAME\" TEXT," + // 29: nickname
                "\"OPENID\" TEXT," + // 30: openid
                "\"PARENT_COMMISSION\" INTEGER NOT NULL ," + // 31: parentCommission
                "\"PASSWORD\" TEXT," + // 32: password
                "\"PLATFORM\" INTEGER NOT NULL ," + // 33: platform
                "\"PROVINCE\" TEXT," + // 34: province
                "\"PROVINCE_CN\" TEXT," + // 35: provinceCn
                "\"PROVINCE_ID\" INTEGER NOT NULL ," + // 36: provinceId
                "\"REALNAME\" TEXT," + // 37: realname
                "\"REGISTER_IP\" TEXT," + // 38: registerIp
                "\"REGISTER_TIME\" INTEGER NOT NULL ," + // 39: registerTime
                "\"SEX\" INTEGER NOT NULL ," + // 40: sex
                "\"SOURCE\" TEXT," + // 41: source
                "\"STATUS\" INTEGER NOT NULL ," + // 42: status
                "\"SUBSCRIBE\" INTEGER NOT NULL ," + // 43: subscribe
                "\"SUBSCRIBE_TIME\" INTEGER NOT NULL ," + // 44: subscribeTime
                "\"TB_UNIONID\" TEXT," + // 45: tbUnionid
                "\"TOKEN\" TEXT," + // 46: token
                "\"UPDATE_ON\" INTEGER NOT NULL ," + // 47: updateOn
                "\"USER_INTEGRAL\" INTEGER NOT NULL ," + // 48: userIntegral
                "\"USER_LEVEL\" TEXT," + // 49: userLevel
                "\"USER_PARENT\" INTEGER NOT NULL ," + // 50: userParent
                "\"USERNAME\" TEXT," + // 51: username
                "\"WX_ACCOUNT\" TEXT," + // 52: wxAccount
                "\"ALIPAY_ACCOUNT\" TEXT," + // 53: alipayAccount
                "\"INTEGRAL_GRADE\" TEXT);"); // 54: integralGrade
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws from execSQL. Any rows in
        // the table are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from one entity, with parameter index = property
     * ordinal + 1. Null reference fields are skipped rather than bound as NULL, so the parameter
     * keeps whatever it already held.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Must come first. The statement is reused across entities and null fields are skipped, so
        // without clearing, an entity with a null email would be written with the previous
        // entity's email. After clearing, every skipped parameter is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which makes SQLite's AUTOINCREMENT choose the id. A
        // non-null id is written as given and may clash with an existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String apsource = entity.getApsource();
        if (apsource != null) {
            stmt.bindString(2, apsource);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(3, balance);
        }
 
        String bankArea = entity.getBankArea();
        if (bankArea != null) {
            stmt.bindString(4, bankArea);
        }
 
        String bankAreaCn = entity.getBankAreaCn();
        if (bankAreaCn != null) {
            stmt.bindString(5, bankAreaCn);
        }
 
        String bankCardNo = entity.getBankCardNo();
        if (bankCardNo != null) {
            stmt.bindString(6, bankCardNo);
        }
        // bankId is a primitive long, so it is always bound. A value the caller never set goes in
        // as 0, not NULL.
        stmt.bindLong(7, entity.getBankId());
 
        String bankImg = entity.getBankImg();
        if (bankImg != null) {
            stmt.bindString(8, bankImg);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(9, bankName);
        }
 
        String bankRealname = entity.getBankRealname();
        if (bankRealname != null) {
            stmt.bindString(10, bankRealname);
        }
        // Primitive int values are widened to long for bindLong. Reading back with getInt narrows
        // them again, so any int round-trips unchanged.
        stmt.bindLong(11, entity.getBaomi());
        stmt.bindLong(12, entity.getBirthday());
 
        String businessCardUrl = entity.getBusinessCardUrl();
        if (businessCardUrl != null) {
            stmt.bindString(13, businessCardUrl);
        }
 
        String caseCheck = entity.getCaseCheck();
        if (caseCheck != null) {
            stmt.bindString(14, caseCheck);
        }
 
        String certCode = entity.getCertCode();
        if (certCode != null) {
            stmt.bindString(15, certCode);
        }
 
        String certCodeImg = entity.getCertCodeImg();
        if (certCodeImg != null) {
            stmt.bindString(16, certCodeImg);
        }
 
        String certificate = entity.getCertificate();
        if (certificate != null) {
            stmt.bindString(17, certificate);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }
        stmt.bindLong(19, entity.getCreateOn());
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(20, district);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(21, email);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in the INTEGER column
        // FINISH_NOVICE_TASK.
        stmt.bindLong(22, entity.getFinishNoviceTask() ? 1L: 0L);
        stmt.bindLong(23, entity.getForwardTask());
 
        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(24, headimgurl);
        }
        stmt.bindLong(25, entity.getInviteTask());
 
        String inviteUrl = entity.getInviteUrl();
        if (inviteUrl != null) {
            stmt.bindString(26, inviteUrl);
        }
        stmt.bindLong(27, entity.getIsCheck());
        // A primitive long written as is, whatever unit the caller uses, and read back unchanged
        // by getLong at offset + 27.
        stmt.bindLong(28, entity.getLastLoginTime());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(29, mobile);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(30, nickname);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(31, openid);
        }
        stmt.bindLong(32, entity.getParentCommission());
 
        String password = entity.getPassword();
        if (password != null) {
            // Bound exactly as stored on the entity, like every other String here. Nothing in this
            // class transforms the value on the way in or out.
            stmt.bindString(33, password);
        }
        stmt.bindLong(34, entity.getPlatform());
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(35, province);
        }
 
        String provinceCn = entity.getProvinceCn();
        if (provinceCn != null) {
            stmt.bindString(36, provinceCn);
        }
        stmt.bindLong(37, entity.getProvinceId());
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(38, realname);
        }
 
        String registerIp = entity.getRegisterIp();
        if (registerIp != null) {
            stmt.bindString(39, registerIp);
        }
        stmt.bindLong(40, entity.getRegisterTime());
        // Two consecutive primitive ints, parameters 40 and 41 (ordinals 39 and 40). The positions
        // follow the property order, not the type of the value.
        stmt.bindLong(41, entity.getSex());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(42, source);
        }
        stmt.bindLong(43, entity.getStatus());
        stmt.bindLong(44, entity.getSubscribe());
        stmt.bindLong(45, entity.getSubscribeTime());
 
        String tbUnionid = entity.getTbUnionid();
        if (tbUnionid != null) {
            stmt.bindString(46, tbUnionid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(47, token);
        }
        stmt.bindLong(48, entity.getUpdateOn());
        stmt.bindLong(49, entity.getUserIntegral());
 
        String userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindString(50, userLevel);
        }
        // userParent is a primitive long, so a row always carries a value here, 0 when the
        // entity's field was never set.
        stmt.bindLong(51, entity.getUserParent());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(52, username);
        }
 
        String wxAccount = entity.getWxAccount();
        if (wxAccount != null) {
            stmt.bindString(53, wxAccount);
        }
 
        String alipayAccount = entity.getAlipayAccount();
        if (alipayAccount != null) {
            stmt.bindString(54, alipayAccount);
        }
 
        String integralGrade = entity.getIntegralGrade();
        if (integralGrade != null) {
            // Parameter 55 is the last one, matching ordinal 54 and the 55th column of the CREATE
            // TABLE. The statement must have been prepared with exactly 55 placeholders in this
            // order.
            stmt.bindString(55, integralGrade);
        }
    }

    /**
     * Same field-to-parameter layout as the DatabaseStatement overload, written against Android's
     * SQLiteStatement for callers that use the raw framework statement. The two bodies must be
     * edited in step, or the two statement paths will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not keep a value left over from the previous entity.
        stmt.clearBindings();
 
        // As in the other overload, leaving the id NULL is what lets AUTOINCREMENT assign a fresh
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String apsource = entity.getApsource();
        if (apsource != null) {
            stmt.bindString(2, apsource);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(3, balance);
        }
 
        String bankArea = entity.getBankArea();
        if (bankArea != null) {
            stmt.bindString(4, bankArea);
        }
 
        String bankAreaCn = entity.getBankAreaCn();
        if (bankAreaCn != null) {
            stmt.bindString(5, bankAreaCn);
        }
 
        String bankCardNo = entity.getBankCardNo();
        if (bankCardNo != null) {
            stmt.bindString(6, bankCardNo);
        }
        stmt.bindLong(7, entity.getBankId());
 
        String bankImg = entity.getBankImg();
        if (bankImg != null) {
            stmt.bindString(8, bankImg);
        }
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(9, bankName);
        }
 
        String bankRealname = entity.getBankRealname();
        if (bankRealname != null) {
            stmt.bindString(10, bankRealname);
        }
        stmt.bindLong(11, entity.getBaomi());
        stmt.bindLong(12, entity.getBirthday());
 
        String businessCardUrl = entity.getBusinessCardUrl();
        if (businessCardUrl != null) {
            stmt.bindString(13, businessCardUrl);
        }
 
        String caseCheck = entity.getCaseCheck();
        if (caseCheck != null) {
            stmt.bindString(14, caseCheck);
        }
 
        String certCode = entity.getCertCode();
        if (certCode != null) {
            stmt.bindString(15, certCode);
        }
 
        String certCodeImg = entity.getCertCodeImg();
        if (certCodeImg != null) {
            stmt.bindString(16, certCodeImg);
        }
 
        String certificate = entity.getCertificate();
        if (certificate != null) {
            stmt.bindString(17, certificate);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }
        stmt.bindLong(19, entity.getCreateOn());
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(20, district);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(21, email);
        }
        // Same 1L/0L encoding of the boolean as the other overload, so rows written through either
        // path read back the same way.
        stmt.bindLong(22, entity.getFinishNoviceTask() ? 1L: 0L);
        stmt.bindLong(23, entity.getForwardTask());
 
        String headimgurl = entity.getHeadimgurl();
        if (headimgurl != null) {
            stmt.bindString(24, headimgurl);
        }
        stmt.bindLong(25, entity.getInviteTask());
 
        String inviteUrl = entity.getInviteUrl();
        if (inviteUrl != null) {
            stmt.bindString(26, inviteUrl);
        }
        stmt.bindLong(27, entity.getIsCheck());
        stmt.bindLong(28, entity.getLastLoginTime());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(29, mobile);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(30, nickname);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(31, openid);
        }
        stmt.bindLong(32, entity.getParentCommission());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(33, password);
        }
        stmt.bindLong(34, entity.getPlatform());
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(35, province);
        }
 
        String provinceCn = entity.getProvinceCn();
        if (provinceCn != null) {
            stmt.bindString(36, provinceCn);
        }
        stmt.bindLong(37, entity.getProvinceId());
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(38, realname);
        }
 
        String registerIp = entity.getRegisterIp();
        if (registerIp != null) {
            stmt.bindString(39, registerIp);
        }
        stmt.bindLong(40, entity.getRegisterTime());
        stmt.bindLong(41, entity.getSex());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(42, source);
        }
        stmt.bindLong(43, entity.getStatus());
        stmt.bindLong(44, entity.getSubscribe());
        stmt.bindLong(45, entity.getSubscribeTime());
 
        String tbUnionid = entity.getTbUnionid();
        if (tbUnionid != null) {
            stmt.bindString(46, tbUnionid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(47, token);
        }
        stmt.bindLong(48, entity.getUpdateOn());
        stmt.bindLong(49, entity.getUserIntegral());
 
        String userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindString(50, userLevel);
        }
        stmt.bindLong(51, entity.getUserParent());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(52, username);
        }
 
        String wxAccount = entity.getWxAccount();
        if (wxAccount != null) {
            stmt.bindString(53, wxAccount);
        }
 
        String alipayAccount = entity.getAlipayAccount();
        if (alipayAccount != null) {
            stmt.bindString(54, alipayAccount);
        }
 
        String integralGrade = entity.getIntegralGrade();
        if (integralGrade != null) {
            // Last parameter, 55. Both overloads end at the same index.
            stmt.bindString(55, integralGrade);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the same code works when
     * they do not start at column 0. The key is always the first of them, so it is read from
     * offset + 0, and a NULL _id gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User through its all-fields constructor, whose parameter order must match
        // ordinals 0 to 54 exactly. A swap between two same-typed neighbours, such as two Strings,
        // would compile but fill the wrong fields. Nullable columns are checked with isNull so
        // they become null rather than an empty or default value. Primitive columns are read
        // directly because the schema declares them NOT NULL.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // apsource
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // balance
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bankArea
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bankAreaCn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bankCardNo
            cursor.getLong(offset + 6), // bankId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bankImg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bankName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bankRealname
            cursor.getInt(offset + 10), // baomi
            cursor.getLong(offset + 11), // birthday
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // businessCardUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // caseCheck
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // certCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // certCodeImg
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // certificate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // city
            cursor.getLong(offset + 18), // createOn
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // district
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // email
            cursor.getShort(offset + 21) != 0, // finishNoviceTask
            cursor.getInt(offset + 22), // forwardTask
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // headimgurl
            cursor.getInt(offset + 24), // inviteTask
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // inviteUrl
            cursor.getInt(offset + 26), // isCheck
            cursor.getLong(offset + 27), // lastLoginTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // mobile
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // nickname
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // openid
            cursor.getInt(offset + 31), // parentCommission
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // password
            cursor.getInt(offset + 33), // platform
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // province
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // provinceCn
            cursor.getLong(offset + 36), // provinceId
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // realname
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // registerIp
            cursor.getLong(offset + 39), // registerTime
            cursor.getInt(offset + 40), // sex
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // source
            cursor.getInt(offset + 42), // status
            cursor.getInt(offset + 43), // subscribe
            cursor.getLong(offset + 44), // subscribeTime
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // tbUnionid
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // token
            cursor.getLong(offset + 47), // updateOn
            cursor.getInt(offset + 48), // userIntegral
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // userLevel
            cursor.getLong(offset + 50), // userParent
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // username
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // wxAccount
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // alipayAccount
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54) // integralGrade
        );
        // The entity is fully populated before it is returned; nothing here checks whether the row
        // was already loaded as another instance.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing User from the cursor row, including its id. This is
     * how a held instance is refreshed, so fields the row does not carry are not left as they
     * were: NULL columns become null and primitive columns take the stored value.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // The id is replaced too, so after this call the entity's key is whatever row the cursor
        // was on, even if it held a different id before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApsource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBalance(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBankArea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBankAreaCn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBankCardNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBankId(cursor.getLong(offset + 6));
        entity.setBankImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBankName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBankRealname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBaomi(cursor.getInt(offset + 10));
        entity.setBirthday(cursor.getLong(offset + 11));
        entity.setBusinessCardUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCaseCheck(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCertCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCertCodeImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCertificate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreateOn(cursor.getLong(offset + 18));
        entity.setDistrict(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEmail(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Same decoding as the constructor path: a stored 0 gives false and anything else gives
        // true.
        entity.setFinishNoviceTask(cursor.getShort(offset + 21) != 0);
        entity.setForwardTask(cursor.getInt(offset + 22));
        entity.setHeadimgurl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setInviteTask(cursor.getInt(offset + 24));
        entity.setInviteUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsCheck(cursor.getInt(offset + 26));
        entity.setLastLoginTime(cursor.getLong(offset + 27));
        entity.setMobile(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setNickname(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOpenid(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setParentCommission(cursor.getInt(offset + 31));
        entity.setPassword(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPlatform(cursor.getInt(offset + 33));
        entity.setProvince(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setProvinceCn(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setProvinceId(cursor.getLong(offset + 36));
        entity.setRealname(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setRegisterIp(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRegisterTime(cursor.getLong(offset + 39));
        entity.setSex(cursor.getInt(offset + 40));
        entity.setSource(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setStatus(cursor.getInt(offset + 42));
        entity.setSubscribe(cursor.getInt(offset + 43));
        entity.setSubscribeTime(cursor.getLong(offset + 44));
        entity.setTbUnionid(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setToken(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUpdateOn(cursor.getLong(offset + 47));
        entity.setUserIntegral(cursor.getInt(offset + 48));
        entity.setUserLevel(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setUserParent(cursor.getLong(offset + 50));
        entity.setUsername(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setWxAccount(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setAlipayAccount(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // Last column read is offset + 54. A new field would also need a setter call here and a
        // constructor argument in the other readEntity.
        entity.setIntegralGrade(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned. Because _id is an INTEGER PRIMARY
     * KEY, that rowid is the _id value itself. For example, inserting a User with a null id into a
     * table whose highest id is 6 yields rowId 7, so the entity's id becomes 7 and getKey and
     * hasKey now see the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writing the id back means a later update or delete of this same object targets the new
        // row instead of inserting a second one.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: returns null both for a null entity and for an entity that has not been inserted
     * yet, so null does not tell these two cases apart.
     */
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Treats a non-null id as "already stored", whether or not such a row actually exists. The
     * entity itself must be non-null, because getId is called on it without a check.
     */
    @Override    
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    /**
     * Tells the base class that User instances can be modified in place. The in-place readEntity
     * and updateKeyAfterInsert both depend on this, since they set fields on the caller's object
     * instead of making a new one.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
