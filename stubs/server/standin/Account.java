/*
 * Stand-in for the app's web backend: accounts and start-up data (registration, OTP, login, password,
 * profile, session status and content rows, area lists, ad banners, home feed, TV channels).
 * Tables: users, outbox (texts the backend would send by SMS/e-mail), codevalue (RowID, Data, Datetime),
 * channels, channeltypes, channelfeeds, sessions, gcmids (push registration ids); reference (seed): states, districts,
 * policestations, panchayats, adbanners.
 */
package standin;

import static standin.StandIn.first;
import static standin.StandIn.list;
import static standin.StandIn.newest;
import static standin.StandIn.now;
import static standin.StandIn.page;
import static standin.StandIn.pick;
import static standin.StandIn.row;
import static standin.StandIn.stamped;
import static standin.StandIn.status;
import static standin.StandIn.t;
import static standin.StandIn.where;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Account {

    private static final Random RANDOM = new Random();

    private Account() {
    }

    static void register() {
        Map<String, StandIn.Handler> s = StandIn.SERVICE;
        s.put("16/1", Account::register);
        s.put("16/2", Account::verify);
        s.put("16/20", Account::resend);
        s.put("16/3", Account::login);
        s.put("16/5", Account::forgot);
        s.put("16/4", r -> {
            Map<String, String> u = user(r.p("UPID"));
            if (u == null || r.fileUrl == null) {
                return status("Fail");
            }
            u.put("ProfilePic", r.fileUrl);
            return status("Success");
        });
        s.put("16/6", Account::details);
        s.put("16/7", Account::publicName);
        s.put("16/8", Account::setPublicName);
        s.put("16/10", r -> changeContact(r, "Email", r.p("Email")));
        s.put("16/11", r -> changeContact(r, "Mob", r.p("Mob")));
        s.put("16/12", r -> verifyContact(r, "Mob"));
        s.put("16/13", r -> verifyContact(r, "Email"));
        s.put("16/14", r -> update(r, "Name", "Mname", "LName", "Gen", "Dob"));
        s.put("16/15", r -> update(r, "St", "Pan", "Dist", "Ps"));
        s.put("16/16", r -> update(r, "FLg", "SLg", "TLg"));
        s.put("16/17", r -> update(r, "Pass"));
        s.put("17/*", r -> pick(t("states"), "ID", "Name"));
        s.put("48/*", r -> pick(where(t("districts"), "StateID", r.p("state")), "ID", "Name"));
        s.put("49/*", r -> pick(where(t("policestations"), "DistrictID", r.p("district")), "ID", "Name"));
        s.put("50/*", r -> pick(where(t("panchayats"), "DistrictID", r.p("district")), "ID", "Name"));
        s.put("9/3", Account::session);
        s.put("9/1", Account::content);
        s.put("54/*", Account::sessions);
        s.put("102/*", r -> pick(t("adbanners"), "AppId", "Status", "BannerImgUrl", "WebLink", "ImageName"));
        s.put("79/*", Account::topTen);
        StandIn.PATHS.put("/getsetlocaldatanew", Account::setContent);
        StandIn.PATHS.put("/newschannelsservices.aspx", Account::channels);
        StandIn.PATHS.put("/newschannelfileupload.aspx", Account::channelFeed);
        StandIn.PATHS.put("/gcmregister.asmx/setgcmregisterid", Account::gcmId);
        StandIn.PATHS.put("/contactrecord.asmx/setcontactrecord", r -> record("contactrecords", r, "Contacts"));
        StandIn.PATHS.put("/contactrecord.asmx/setcallhistory", r -> record("callhistory", r, "Records"));
    }

    /** A user by UPID, mobile number or e-mail. */
    static Map<String, String> user(String id) {
        if (id == null || id.trim().isEmpty()) {
            return null;
        }
        String v = id.trim();
        for (Map<String, String> u : t("users")) {
            if (v.equalsIgnoreCase(u.get("UPID")) || v.equalsIgnoreCase(u.get("Mob"))
                    || v.equalsIgnoreCase(u.get("Email"))) {
                return u;
            }
        }
        return null;
    }

    /** Full name of a user ("" for none). */
    static String name(Map<String, String> u) {
        if (u == null) {
            return "";
        }
        return (u.getOrDefault("Name", "") + " " + u.getOrDefault("Mname", "") + " "
                + u.getOrDefault("LName", "")).replaceAll("\\s+", " ").trim();
    }

    static String name(String upid) {
        return name(user(upid));
    }

    static String pic(String upid) {
        Map<String, String> u = user(upid);
        return u == null ? "" : u.getOrDefault("ProfilePic", "");
    }

    /** The first admin (Status 1). */
    static Map<String, String> admin() {
        return first(t("users"), "Status", "1");
    }

    private static String code() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    /** Keeps a text the backend would send to a phone number or e-mail address. */
    static void send(String to, String text) {
        t("outbox").add(stamped(row("To", to, "Text", text, "DateTime", now())));
    }

    /** The registration code SMS: the app's auto-fill reads the code after the "-". */
    private static String otpText(String code) {
        return "Your verification code is - " + code;
    }

    private static List<Map<String, String>> reply(String status, String upid, String errorIn) {
        return list(row("Status", status, "UPID", upid, "ErrorIn", errorIn));
    }

    // Requestfor=16 Mode=1: registration; the user must verify the code sent to the mobile.
    private static Object register(Req r) {
        String email = r.p("Email").trim();
        String mob = r.p("Mob").trim();
        Map<String, String> u = mob.isEmpty() ? null : user(mob);
        // the same person registering again from the device that verified this number: no new code needed
        boolean sameDevice = u != null && "1".equals(u.get("Verified")) && !r.p("imeinumber").isEmpty()
                && r.p("imeinumber").equals(u.get("Imei")) && email.equalsIgnoreCase(u.getOrDefault("Email", ""));
        Map<String, String> byEmail = email.isEmpty() ? null : first(t("users"), "Email", email);
        if (!sameDevice && byEmail != null && "1".equals(byEmail.get("Verified"))) {
            return reply("Need To Verify", byEmail.get("UPID"), "Email Id");
        }
        if (!sameDevice && u != null && "1".equals(u.get("Verified"))) {
            return reply("Fail", u.get("UPID"), "Mobile No");
        }
        if (u == null) {
            u = new LinkedHashMap<>();
            u.put("UPID", mob.isEmpty() ? "U" + StandIn.nextId("users") : mob);
            t("users").add(stamped(u));
        }
        u.put("Password", r.p("Pass"));
        String[][] fields = {{"Name", "Name"}, {"Mname", "Mname"}, {"LName", "LName"}, {"Email", "Email"},
            {"Mob", "Mob"}, {"Gen", "Gen"}, {"Dob", "Dob"}, {"St", "St"}, {"Dist", "Dist"}, {"Ps", "Ps"},
            {"Pan", "Pan"}, {"FLg", "FLg"}, {"SLg", "SLg"}, {"TLg", "TLg"}, {"Imei", "imeinumber"}};
        for (String[] f : fields) {
            u.put(f[0], r.p(f[1]));
        }
        if (sameDevice) {
            return reply("Success", u.get("UPID"), "");
        }
        u.put("Verifycode", code());
        u.put("Verified", "0");
        u.put("Status", "0");
        u.putIfAbsent("PublicName", name(u));
        u.putIfAbsent("Public", "0");
        u.putIfAbsent("ProfilePic", "");
        u.put("DateTime", now());
        send(mob, otpText(u.get("Verifycode")));
        return reply("Need To Verify", u.get("UPID"), "");
    }

    // Requestfor=16 Mode=2: the code sent at registration.
    private static Object verify(Req r) {
        Map<String, String> u = user(r.p("UPID"));
        if (u == null) {
            return reply("Fail", r.p("UPID"), "Not Match try again");
        }
        if (!r.p("Verifycode").trim().equals(u.get("Verifycode"))) {
            return reply("Fail", u.get("UPID"), "Not Match try again");
        }
        u.put("Verified", "1");
        if (!r.p("imeinumber").isEmpty()) {
            u.put("Imei", r.p("imeinumber"));
        }
        return reply("Success", u.get("UPID"), "");
    }

    // Requestfor=16 Mode=20: send the code again.
    private static Object resend(Req r) {
        Map<String, String> u = user(r.p("UPID"));
        if (u == null || "1".equals(u.get("Verified"))) {
            return reply("Fail", r.p("UPID"), u == null ? "Not login" : "Already Verified");
        }
        send(u.get("Mob"), otpText(u.get("Verifycode")));
        return reply("Success", u.get("UPID"), "");
    }

    // Requestfor=16 Mode=3: login (also the settings password gate, which sends no IMEI).
    private static Object login(Req r) {
        Map<String, String> u = user(r.p("UPID"));
        if (u == null || !"1".equals(u.get("Verified"))) {
            return loginReply("Fail", "Not login", r.p("UPID"), "Please register first");
        }
        if (!r.p("Password").equals(u.get("Password"))) {
            return loginReply("Fail", "-2", u.get("UPID"), "Wrong user id or password");
        }
        String st = u.getOrDefault("Status", "0");
        if (st.equals("-1") || st.equals("3") || st.equals("4")) {
            return loginReply("Fail", st, u.get("UPID"), "Account status " + st);
        }
        if (!r.p("imeinumber").isEmpty()) {
            u.put("Imei", r.p("imeinumber"));
        }
        return loginReply("Success", st, u.get("UPID"), "");
    }

    private static List<Map<String, String>> loginReply(String status, String errorIn, String upid, String error) {
        return list(row("Status", status, "ErrorIn", errorIn, "UPID", upid, "Error", error));
    }

    // ContactRecord.asmx: a user's phone-book contacts / call history (JSON text in one field), kept as sent.
    private static Object record(String table, Req r, String field) {
        if (user(r.p("UPID")) == null) {
            return status("Fail");
        }
        t(table).add(stamped(row("UPID", r.p("UPID"), "AppID", r.p("AppID"), field, r.p(field), "DateTime", now())));
        return status("Success");
    }

    // Requestfor=16 Mode=5: forgot password, by e-mail or mobile (both in Email).
    private static Object forgot(Req r) {
        Map<String, String> u = user(r.p("Email"));
        if (u == null) {
            return list(row("Status", "Fail", "ErrorIn", "Not Registered"));
        }
        send(r.p("Email"), "Your password is " + u.get("Password"));
        return list(row("Status", "Success", "ErrorIn", ""));
    }

    // Requestfor=16 Mode=6: account details for editing.
    private static Object details(Req r) {
        Map<String, String> u = user(r.p("UPID"));
        String[] keys = {"First_Name", "Middle_Name", "Last_Name", "Primary_EmailID", "Sex", "first_prefered_lang",
            "second_prefered_lang", "third_prefered_lang", "Primary_Contact_No", "Dob", "State", "District",
            "PanchayatID", "Thana", "StateIds", "DistrictIds", "ThanaIds", "PanchayatIDs"};
        if (u == null) {
            return StandIn.noRecord(keys);
        }
        String gen = u.getOrDefault("Gen", "");
        String sex = gen.equals("1") ? "Male" : gen.equals("2") ? "Female" : gen.equals("3") ? "Other" : gen;
        return list(row("First_Name", u.get("Name"), "Middle_Name", u.get("Mname"), "Last_Name", u.get("LName"),
                "Primary_EmailID", u.get("Email"), "Sex", sex, "first_prefered_lang", u.get("FLg"),
                "second_prefered_lang", u.get("SLg"), "third_prefered_lang", u.get("TLg"),
                "Primary_Contact_No", u.get("Mob"), "Dob", u.get("Dob"),
                "State", areaName("states", u.get("St")), "District", areaName("districts", u.get("Dist")),
                "PanchayatID", areaName("panchayats", u.get("Pan")), "Thana", areaName("policestations", u.get("Ps")),
                "StateIds", u.get("St"), "DistrictIds", u.get("Dist"), "ThanaIds", u.get("Ps"),
                "PanchayatIDs", u.get("Pan")));
    }

    static String areaName(String table, String id) {
        Map<String, String> a = id == null ? null : first(t(table), "ID", id);
        return a == null ? "" : a.get("Name");
    }

    // Requestfor=16 Mode=7: the name shown to the public.
    private static Object publicName(Req r) {
        Map<String, String> u = user(r.p("UPID"));
        return list(row("Name", u == null ? "No Record" : u.getOrDefault("PublicName", name(u))));
    }

    // Requestfor=16 Mode=8: set the public name and whether it is shown.
    private static Object setPublicName(Req r) {
        Map<String, String> u = user(r.p("UPID"));
        if (u == null) {
            return status("No Record");
        }
        u.put("PublicName", r.p("Name"));
        u.put("Public", r.p("Public"));
        return status("Success");
    }

    // Requestfor=16 Mode=10/11: change e-mail or mobile; a code is sent to the new address.
    private static Object changeContact(Req r, String field, String value) {
        Map<String, String> u = user(r.p("UPID"));
        if (u == null) {
            return list(row("Status", "Fail", "ErrorIn", "Not login"));
        }
        Map<String, String> other = user(value);
        if (other != null && other != u) {
            return list(row("Status", "Fail", "ErrorIn", field.equals("Email") ? "Already Exists Email." : "Already Exists Mobile."));
        }
        u.put("New" + field, value);
        u.put("New" + field + "Code", code());
        send(value, "Your verification code is " + u.get("New" + field + "Code"));
        return list(row("Status", "Need To Verify", "ErrorIn", ""));
    }

    // Requestfor=16 Mode=12 (mobile) / 13 (e-mail): the code sent to the new address.
    private static Object verifyContact(Req r, String field) {
        Map<String, String> u = user(r.p("UPID"));
        if (u == null || u.get("New" + field + "Code") == null
                || !u.get("New" + field + "Code").equals(r.p("Code").trim())) {
            return reply("Fail", r.p("UPID"), "Not Match try again");
        }
        u.put(field, u.remove("New" + field));
        u.remove("New" + field + "Code");
        return reply("Success", u.get("UPID"), "");
    }

    // Requestfor=16 Mode=14..17: save name/gender/DOB, area, languages, password.
    private static Object update(Req r, String... params) {
        Map<String, String> u = user(r.p("UPID"));
        if (u == null) {
            return status("Fail");
        }
        for (String p : params) {
            u.put(p.equals("Pass") ? "Password" : p, r.p(p));
        }
        return status("Success");
    }

    // Requestfor=9 Mode=3: element 0 = the user's status; then the content rows and the server time (9999).
    private static Object session(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        Map<String, String> u = user(r.p("UPID"));
        Map<String, String> admin = admin();
        String adminName = name(admin);
        if (u == null || !"1".equals(u.get("Verified"))) {
            out.add(row("RowID", "Fail", "Data", "Not login", "ColumnName", "", "Datetime", adminName));
        } else {
            String imei = r.p("imeinumber");
            String code = u.getOrDefault("Status", "0");
            if (!imei.isEmpty() && !u.getOrDefault("Imei", "").isEmpty() && !imei.equals(u.get("Imei"))) {
                code = "10";
            }
            out.add(row("RowID", "Success", "Data", code, "ColumnName", u.get("UPID"), "Datetime", adminName));
        }
        for (Map<String, String> c : t("codevalue")) {
            out.add(pick(c, "RowID", "Data", "Datetime"));
        }
        out.add(row("RowID", "9999", "Data", "", "Datetime", now()));
        return out;
    }

    // Requestfor=9 Mode=1: one content row.
    private static Object content(Req r) {
        Map<String, String> c = first(t("codevalue"), "RowID", r.p("RowID"));
        return list(row("Data", c == null ? "" : c.get("Data")));
    }

    /** Stores a content row (codevalue) with the current time as its update stamp. */
    static void putContent(String rowId, String data) {
        Map<String, String> c = first(t("codevalue"), "RowID", rowId);
        if (c == null) {
            c = new LinkedHashMap<>();
            c.put("RowID", rowId);
            t("codevalue").add(c);
        }
        c.put("Data", data);
        c.put("Datetime", now());
    }

    static String contentOf(String rowId) {
        Map<String, String> c = first(t("codevalue"), "RowID", rowId);
        return c == null ? "" : c.get("Data");
    }

    // ServiceForWeb.asmx/GetSetLocalDataNew (POST APPID, Mode=2, RowID, Data, UPID): save a content row.
    private static Object setContent(Req r) {
        if (r.p("Mode").equals("2")) {
            putContent(r.p("RowID"), r.p("Data"));
            return status("Success");
        }
        return list(row("Data", contentOf(r.p("RowID"))));
    }

    // Requestfor=54: the tracking / call sessions of a user; a pushed location (PML) is none (the app keeps it
    // from its push alone, in its pushmylocation table).
    private static Object sessions(Req r) {
        List<Map<String, String>> rows = where(t("sessions"), "UPID", r.p("UPID"));
        rows.removeIf(s -> "PML".equalsIgnoreCase(s.get("Type")));
        return StandIn.orNone(newest(rows), "Title", "Name", "Type", "Code", "Datetime", "ID");
    }

    // RequestFor=79 Mode=1: the ten newest public items for the home feed.
    private static Object topTen(Req r) {
        String[][] sources = {{"posts", "1", "Public Post", "Content"}, {"localproblems", "2", "Local Problem", "Content"},
            {"invitations", "3", "Invitation", "Content"}, {"planning", "4", "Planning", "PlanningName"},
            {"actions", "5", "Action Taken", "Action"}, {"surveys", "6", "Survey", "QuesText"}};
        List<Map<String, String>> all = new ArrayList<>();
        for (String[] s : sources) {
            for (Map<String, String> row : t(s[0])) {
                if (s[0].equals("invitations") && !"5".equals(row.get("Official")) && !"ADMIN".equalsIgnoreCase(row.get("via"))) {
                    continue;
                }
                if (s[0].equals("surveys") && !"1".equals(row.get("Published"))) {
                    continue;
                }
                Map<String, String> m = row("PostType", s[1], "PostTypeName", s[2], "Content", row.getOrDefault(s[3], ""),
                        "Date", StandIn.fmt(row, "dd MMM yyyy"), "UserImage", pic(row.getOrDefault("UPID", "")));
                m.put("_t", row.getOrDefault("_t", "0"));
                all.add(m);
            }
        }
        List<Map<String, String>> top = newest(all);
        top = top.subList(0, Math.min(10, top.size()));
        return pick(top, "PostType", "PostTypeName", "Content", "Date", "UserImage");
    }

    // NewsChannelsServices.aspx Requestfor=1 Mode=1: channels of a type, 20 per page, with the types.
    private static Object channels(Req r) {
        List<Map<String, String>> rows = r.p("ChannelType").isEmpty() ? t("channels")
                : where(t("channels"), "Channeltype", r.p("ChannelType"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("AllChannel", pick(page(rows, r.page()), "Channelid", "Channelname", "Channellogo", "Channeloururl",
                "Channelofficialurl", "Channelstatus", "Programstatus", "Channeltype", "ConfID"));
        o.put("AllChannelTypes", pick(t("channeltypes"), "ID", "ChannelType"));
        List<Object> out = new ArrayList<>();
        out.add(o);
        return out;
    }

    // NewsChannelFileUpload.aspx (ChannelId, AppID, UPID, file "userfile"): a viewer's feed to a channel.
    private static Object channelFeed(Req r) {
        if (first(t("channels"), "Channelid", r.p("ChannelId")) == null || r.fileUrl == null) {
            return status("Fail");
        }
        t("channelfeeds").add(stamped(row("ChannelId", r.p("ChannelId"), "UPID", r.p("UPID"), "AppID", r.p("AppID"),
                "File", r.fileUrl, "DateTime", now())));
        return status("Success");
    }

    // GCMRegister.asmx/SetGCMRegisterID (AppID, UPID, GCMRegisterID): the id pushes to this user go to.
    private static Object gcmId(Req r) {
        Map<String, String> g = null;
        for (Map<String, String> row : where(t("gcmids"), "UPID", r.p("UPID"))) {
            if (row.get("AppID").equalsIgnoreCase(r.p("AppID"))) {
                g = row;
            }
        }
        if (g == null) {
            g = row("UPID", r.p("UPID"), "AppID", r.p("AppID"));
            t("gcmids").add(g);
        }
        g.put("GCMRegisterID", r.p("GCMRegisterID"));
        g.put("DateTime", now());
        return status("Success");
    }
}
