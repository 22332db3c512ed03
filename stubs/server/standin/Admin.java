/*
 * Stand-in for the app's web backend: the admin panel's requests (rights and sub-admins, groups and
 * users, input from public with shortlist/hide/block, area and lookup lists, content the admin edits,
 * banners, surveys, journalists and press, reports, galleries, communication records, trails).
 * Tables: adminpages, organisations, languages, areas, parliaments (seed); orgmembers, joins,
 * personcategories, contacts, briefs, press, pressforwards, surveys, answers, reporttypes, reports, gallery,
 * voicefiles, notify, chat, banners. Also the calendar list's ServiceForWeb.asmx methods (GetSetRespond,
 * sendrequesttouser, SaveFilterOption) and the notice page NotifyAudioVideo.aspx, which records notices.
 */
package standin;

import static standin.StandIn.first;
import static standin.StandIn.list;
import static standin.StandIn.newest;
import static standin.StandIn.now;
import static standin.StandIn.orNone;
import static standin.StandIn.page;
import static standin.StandIn.pick;
import static standin.StandIn.row;
import static standin.StandIn.stamped;
import static standin.StandIn.status;
import static standin.StandIn.t;
import static standin.StandIn.where;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Admin {

    private Admin() {
    }

    /** Tables of public input by the Requestfor=37/43 mode (and Requestfor=40 type). */
    static String kindTable(String mode) {
        switch (mode) {
            case "1": return "messages";
            case "2": return "posts";
            case "3": return "localproblems";
            case "4": return "personal";
            case "5": case "13": return "invites";
            case "6": case "12": return "appointments";
            case "7": return "invitations";
            default: return null;
        }
    }

    static final String[] INPUT_KEYS = {"SenderUPID", "ID", "ContentType", "Content", "followCount", "DateTime",
        "ContentUrl", "profilepic", "ResponseID", "Source", "IsShortlisted", "IsHidden", "IsBlocked", "CommunicationNo",
        "PanchayatId", "AssemblyId", "DistrictId", "StateId", "Age", "SubjectId", "AppId", "Name", "FileType", "Language",
        "ResponseType", "TopicId", "Trail", "Checked", "Extra1", "Extra2", "Extra3", "Extra4", "Extra5", "IsShortlisted"};

    static void register() {
        Map<String, StandIn.Handler> s = StandIn.SERVICE;
        // rights
        s.put("23/10", Admin::rights);
        s.put("23/11", Admin::subAdminPages);
        s.put("23/6", r -> {
            Map<String, String> u = Account.user(r.p("UPID"));
            if (u == null) {
                return status("Fail");
            }
            u.put("Rights", r.p("UserUpid"));
            return status("Success");
        });
        s.put("23/1", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> u : where(t("users"), "Status", "2")) {
                out.add(row("AuthorizedUser", Account.name(u), "Gender", gender(u.get("Gen")), "MobileNo", u.get("Mob"),
                        "Datetime", u.getOrDefault("SubAdminSince", ""), "UPID", u.get("UPID")));
            }
            return out.isEmpty() ? StandIn.noRecord("AuthorizedUser", "Gender", "MobileNo", "Datetime", "UPID") : out;
        });
        s.put("23/2", r -> {
            if (r.p("UserUpid").equalsIgnoreCase("No")) {
                Map<String, String> me = Account.user(r.p("UPID"));
                if (me != null && "2".equals(me.get("Status"))) {
                    me.put("Status", "0");
                    me.put("Rights", "");
                }
                return status("Success");
            }
            Map<String, String> u = Account.user(r.p("UserUpid"));
            if (u == null || !"1".equals(u.get("Verified"))) {
                return list(row("Status", "Fail", "error", "User not registered"));
            }
            if ("1".equals(u.get("Status")) || "2".equals(u.get("Status"))) {
                return list(row("Status", "Fail", "error", "Already an admin"));
            }
            u.put("Status", "2");
            u.put("SubAdminSince", now());
            u.putIfAbsent("Rights", "");
            return list(row("Status", "Success", "error", ""));
        });
        s.put("23/4", r -> status(Account.user(r.p("UPID")) == null ? "Fail" : "Success"));
        s.put("23/3", r -> {
            Map<String, String> u = Account.user(r.p("UserUpid"));
            if (u == null || !"2".equals(u.get("Status"))) {
                return status("Fail");
            }
            u.put("Status", "0");
            u.put("Rights", "");
            return status("Success");
        });
        // groups / organisations and their users
        s.put("21/1", r -> organisations());
        s.put("21/14", r -> pick(userOrganisations(), "OrganizationName", "ID"));
        s.put("21/2", r -> {
            if (first(t("organisations"), "OrganizationName", r.p("orgname")) != null) {
                return status("Already Exists");
            }
            String type = r.p("orgid").equals("0") ? "Permanent" : r.p("orgid").equals("1") ? "Temporary" : "Others";
            t("organisations").add(stamped(row("ID", StandIn.nextId("organisations"), "OrganizationName", r.p("orgname"),
                    "IdToHit", type, "GroupOrORg", "O")));
            return status("Success");
        });
        s.put("21/4", r -> {
            Map<String, String> o = first(t("organisations"), "ID", r.p("orgid"));
            Map<String, String> same = first(t("organisations"), "OrganizationName", r.p("orgname"));
            if (o == null) {
                return "Fail";
            }
            if (same != null && same != o) {
                return "Already Exists";
            }
            o.put("OrganizationName", r.p("orgname"));
            return "Success";
        });
        s.put("21/5", r -> users(membersOf(r.p("orgid")), r.page()));
        s.put("21/6", r -> {
            String user = r.p("UserUpid");
            if (Account.user(user) == null) {
                return status("Fail");
            }
            if (r.p("RemovePrev").equalsIgnoreCase("Yes")) {
                t("orgmembers").removeAll(where(t("orgmembers"), "UPID", user));
            }
            for (String id : r.p("orgid").split(",")) {
                if (!id.trim().isEmpty()) {
                    addMember(id.trim(), user);
                }
            }
            return status("Success");
        });
        s.put("21/7", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> o : userOrganisations()) {
                out.add(row("OrganizationName", o.get("OrganizationName"), "ID", o.get("ID"),
                        "IsChecked", isMember(o.get("ID"), r.p("UPID")) ? "1" : "0"));
            }
            return out;
        });
        s.put("21/8", r -> {
            boolean known = true;
            for (String u : r.p("UserUpid").split(",")) {
                known &= block(u.trim());
            }
            return status(known ? "Success" : "Fail");
        });
        s.put("21/9", r -> {
            Map<String, String> u = Account.user(r.p("UserUpid"));
            if (u == null) {
                return status("Fail");
            }
            u.put("Remark", r.p("Remark"));
            return status("Success");
        });
        s.put("21/11", r -> {
            if (r.p("Action").equalsIgnoreCase("Y")) {
                addMember(r.p("orgid"), r.p("UPID"));
            }
            return status("Success");
        });
        s.put("70/1", Admin::search);
        // person categories
        s.put("65/1", r -> orNone(t("personcategories"), "Id", "Name"));
        s.put("65/2", r -> {
            if (first(t("personcategories"), "Name", r.p("Name")) != null) {
                return "Already Exists";
            }
            t("personcategories").add(row("Id", StandIn.nextId("personcategories"), "Name", r.p("Name")));
            return "Success";
        });
        s.put("65/5", r -> {
            Map<String, String> c = first(t("personcategories"), "Id", r.p("Id"));
            Map<String, String> same = first(t("personcategories"), "Name", r.p("Name"));
            if (c == null) {
                return "Fail";
            }
            if (same != null && same != c) {
                return "Already Exists";
            }
            c.put("Name", r.p("Name"));
            return "Success";
        });
        s.put("65/4", r -> {
            String user = r.p("UserUpid").isEmpty() ? r.p("upid") : r.p("UserUpid");
            Map<String, String> u = Account.user(user);
            if (u == null) {
                return status("Fail");
            }
            u.put("PersonType", r.p("Id").isEmpty() ? r.p("orgid") : r.p("Id"));
            return status("Success");
        });
        s.put("65/6", r -> {
            List<Map<String, String>> persons = new ArrayList<>();
            List<Map<String, String>> groups = new ArrayList<>();
            for (Map<String, String> o : t("organisations")) {
                if (o.getOrDefault("IdToHit", "").toLowerCase().contains("kary")) {
                    groups.add(row("id", o.get("ID"), "name", o.get("OrganizationName")));
                    for (String u : membersOf(o.get("ID"))) {
                        persons.add(row("id", u, "name", Account.name(u)));
                    }
                }
            }
            return list(row("Person", Json.write(persons), "WorkerGroup", Json.write(groups)));
        });
        // user profile, block and unblock
        s.put("41/1", r -> {
            Map<String, String> u = Account.user(r.p("Upid"));
            if (u == null) {
                return StandIn.noRecord("StateName", "DOB", "PanchayatName", "AssemblyName", "DistrictName", "PoliceSt", "Sex",
                        "Status");
            }
            return list(row("StateName", Account.areaName("states", u.get("St")), "DOB", u.get("Dob"),
                    "PanchayatName", Account.areaName("panchayats", u.get("Pan")), "AssemblyName", "",
                    "DistrictName", Account.areaName("districts", u.get("Dist")),
                    "PoliceSt", Account.areaName("policestations", u.get("Ps")), "Sex", gender(u.get("Gen")),
                    "Status", "-1".equals(u.get("Status")) ? "Blocked" : "Active"));
        });
        s.put("41/2", r -> {
            String target = r.has("UserUpid") ? r.p("UserUpid") : r.p("Upid");
            Map<String, String> u = Account.user(target);
            if (u != null && ("1".equals(u.get("Status")) || "2".equals(u.get("Status")))) {
                return status("Fail self Admin not blocked");
            }
            return status(block(target) ? "Success" : "Fail");
        });
        s.put("41/3", r -> {
            Map<String, String> u = Account.user(r.has("UserUpid") ? r.p("UserUpid") : r.p("Upid"));
            if (u == null || !"-1".equals(u.get("Status"))) {
                return status("Fail");
            }
            u.put("Status", u.getOrDefault("PrevStatus", "0"));
            return status("Success");
        });
        // lookup lists
        s.put("38/*", Admin::areas);
        s.put("39/*", r -> {
            if (!r.has("PostId")) {
                return pick(t("languages"), "ID", "Name");
            }
            Map<String, String> item = Public.item(r.p("PostId"));
            if (item == null) {
                return status("Fail");
            }
            item.put("Hidden", r.p("Status").equals("0") ? "No" : "Yes");
            item.put("Special", r.p("Status").equals("1") ? "Yes" : "No");
            return status("Success");
        });
        // input from public
        s.put("37/*", r -> inputs(r, false));
        s.put("43/*", r -> inputs(r, true));
        s.put("40/*", Admin::toggle);
        // the calendar list's web service: respond to the selected items, a row's Block / Unblock option, a row's flag
        StandIn.PATHS.put("/serviceforweb.asmx/getsetrespond", Admin::respondSelected);
        StandIn.PATHS.put("/serviceforweb.asmx/sendrequesttouser", Admin::requestToUser);
        StandIn.PATHS.put("/serviceforweb.asmx/savefilteroption", Admin::saveFilterOption);
        s.put("32/*", r -> {
            Map<String, String> item = Public.item(r.p("Id"));
            if (item == null) {
                return status("Fail");
            }
            item.put("Shortlisted", r.p("special").equals("1") ? "Yes" : "No");
            return status("Success");
        });
        s.put("33/*", r -> {
            Map<String, String> item = Public.item(r.p("PostId"));
            if (item == null) {
                return status("Fail");
            }
            // the admin panel's follow carries no UPID, only the admin's location fragment: the follower is the admin
            String who = r.has("UPID") ? r.p("UPID") : Account.admin().get("UPID");
            if (r.p("Status").equals("1")) {
                return status(Public.addOnce(item, "Likes", who) ? "Success" : "Already Liked");
            }
            Public.toggle(item, "Likes", who);
            return status("Success");
        });
        s.put("34/*", r -> r.has("RequestType") ? status(Public.item(r.p("Id")) == null ? "Fail" : "Success")
                : StandIn.unknown(r));
        s.put("24/12", Admin::respond);
        s.put("24/11", r -> {
            // a brief is the admin's own text for the press, kept apart from the public's messages
            Map<String, String> m = Public.input("briefs", r, "Press Brief");
            m.put("Content", r.p("MsgText"));
            m.put("ContentType", r.p("MsgType").equals("A") ? "Audio" : r.p("MsgType").equals("V") ? "Video" : "Text");
            return status(m.get("ID"));
        });
        s.put("52/*", r -> {
            Map<String, String> i = Public.item(r.p("PostID"));
            if (i == null) {
                return StandIn.noRecord("datetime", "contenttype", "content", "contenturl", "communicationno", "vanue", "date",
                        "time");
            }
            return list(row("datetime", Public.when(i), "contenttype", i.get("ContentType"), "content", i.get("Content"),
                    "contenturl", i.get("ContentUrl"), "communicationno", i.get("CommunicationNo"),
                    "vanue", i.getOrDefault("Venue", ""), "date", i.getOrDefault("Date", ""), "time", i.getOrDefault("Time", "")));
        });
        s.put("28/*", r -> {
            t("chat").add(stamped(row("UPID", r.p("UPID"), "content", r.p("content"), "DateTime", now())));
            return status("Success");
        });
        s.put("13/3", r -> joinRequests(r, true));
        s.put("13/4", r -> joinRequests(r, false));
        s.put("72/*", Admin::communicationRecords);
        // content the admin edits (codevalue rows read by Requestfor=9)
        s.put("4/0", r -> list(row("content", Account.contentOf("1007"))));
        s.put("4/3", r -> {
            Account.putContent("1007", r.p("Content"));
            return list(row("content", r.p("Content"), "Status", "Success"));
        });
        s.put("12/1", r -> list(row("Social_Link", Account.contentOf("1045"))));
        s.put("12/2", r -> {
            Account.putContent("1045", r.p("SocialLink"));
            return status("Success");
        });
        s.put("5/0", r -> contactDetails());
        s.put("5/1", r -> {
            String[][] m = {{"1009", "GContactName"}, {"1010", "GContactNo"}, {"1011", "GEmailID"}, {"1012", "GEmailName"},
                {"1032", "IContactName"}, {"1033", "IContactNo"}, {"1034", "IEmailID"}, {"1035", "IEmailName"}};
            for (String[] x : m) {
                Account.putContent(x[0], r.p(x[1]));
            }
            return status("Success");
        });
        s.put("5/2", r -> {
            int n;
            try {
                n = Integer.parseInt(r.p("Password").trim());
            } catch (NumberFormatException e) {
                return status("Fail");
            }
            if (n < 1 || n > 5) {
                return status("Fail");
            }
            int base = 1048 + (n - 1) * 4;
            Account.putContent(String.valueOf(base), r.p("GEmailName"));
            Account.putContent(String.valueOf(base + 1), r.p("GContactNo"));
            Account.putContent(String.valueOf(base + 2), r.p("GEmailID"));
            Account.putContent(String.valueOf(base + 3), r.p("GContactName"));
            return status("Success");
        });
        s.put("15/1", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (int i = 0; i < BANNERS.length; i += 2) {
                Map<String, String> c = first(t("codevalue"), "RowID", BANNERS[i]);
                String url = c != null && !c.getOrDefault("Data", "").isEmpty() ? c.get("Data")
                        : "http://app.example/Images/Banners/" + r.p("AppID") + "/" + BANNERS[i + 1];
                String name = c != null && c.containsKey("Name") ? c.get("Name") : BANNERS[i + 1].replace(".jpg", "");
                out.add(row("RowID", BANNERS[i], "BannerName", name, "BannerUrl", url));
            }
            return out;
        });
        for (String m : new String[] {"2", "3", "4"}) {
            s.put("15/" + m, Admin::banner);
        }
        // surveys
        s.put("8/1", r -> {
            Map<String, String> old = first(t("surveys"), "QuesNo", r.p("QuesNo"));
            Map<String, String> q = old != null ? old : stamped(row("QuesNo", StandIn.nextId("surveys"), "UPID", r.p("UPID"),
                    "QuesText", r.p("QuesText"), "NoOfOption", r.p("NoOfOption"), "Language", r.p("Language"),
                    "Published", "0", "Closed", "0", "CreateDatetime", now()));
            for (int i = 1; i <= 8; i++) {
                q.put("Option" + i + "Text", r.p("Option" + i + "Text"));
            }
            if (old != null) {
                for (String k : new String[] {"QuesText", "NoOfOption", "Language"}) {
                    q.put(k, r.p(k));
                }
            } else {
                t("surveys").add(q);
            }
            return status("Sucess");
        });
        s.put("8/3", r -> surveyFlag(r, "Published"));
        s.put("8/6", r -> surveyFlag(r, "Closed"));
        s.put("8/2", r -> surveys(r, true));
        s.put("8/7", r -> surveys(r, false));
        s.put("8/10", r -> {
            Map<String, String> q = first(t("surveys"), "QuesNo", r.p("QuesNo"));
            return q == null ? StandIn.noRecord(SURVEY_KEYS) : list(surveyRow(q, r.p("UPID")));
        });
        s.put("8/8", r -> {
            Map<String, String> q = first(t("surveys"), "QuesNo", r.p("QuesNo"));
            if (q == null || "1".equals(q.get("Closed"))) {
                return list(row("Result", "Fail"));
            }
            for (Map<String, String> a : where(t("answers"), "QuesNo", r.p("QuesNo"))) {
                if (a.get("UPID").equalsIgnoreCase(r.p("UPID"))) {
                    return list(row("Result", "Already Submitted"));
                }
            }
            t("answers").add(stamped(row("QuesNo", r.p("QuesNo"), "UPID", r.p("UPID"), "answer", r.p("answer"))));
            return list(row("Result", "Success"));
        });
        s.put("8/5", Admin::surveyResult);
        // journalists, police, administration
        s.put("36/1", r -> {
            String type = r.p("PersonType").isEmpty() ? "1" : r.p("PersonType");
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> c : where(t("contacts"), "PersonType", type)) {
                out.add(row("Name", c.get("Name"), "Remark", c.get("Remark"), "PhoneNo", c.get("PhoneNo"),
                        "Number", c.get("PhoneNo"), "EmailId", c.get("EmailId")));
            }
            return out;
        });
        s.put("36/2", r -> {
            if (first(t("contacts"), "PhoneNo", r.p("PhoneNo")) != null) {
                return status("Already register");
            }
            t("contacts").add(stamped(row("PersonType", r.p("PersonType").isEmpty() ? "1" : r.p("PersonType"),
                    "Name", r.p("Name"), "Remark", r.p("Remark"), "PhoneNo", r.p("PhoneNo"), "EmailId", r.p("EmailId"))));
            return status("Success");
        });
        s.put("36/3", r -> {
            Map<String, String> c = first(t("contacts"), "PhoneNo", r.p("OldPhoneNo"));
            if (c == null) {
                return status("Fail");
            }
            for (String k : new String[] {"Name", "Remark", "PhoneNo", "EmailId"}) {
                c.put(k, r.p(k));
            }
            return status("Updated");
        });
        // press conferences, releases and forwarding
        s.put("101/1", r -> {
            Map<String, String> p = stamped(row("UniqueNo", "P" + StandIn.nextId("press"), "AppId", r.p("AppID"),
                    "UPID", r.p("UPID"), "PressType", r.p("PressType"), "PhoneNoList", r.p("PhoneNoList"),
                    "MsgText", r.p("MsgText"), "ConferenceDate", r.p("ConferenceDate"), "ConferenceTime", r.p("ConferenceTime"),
                    "URL", r.p("MsgUrl"), "PressReleaseDateTime", now()));
            t("press").add(p);
            if (!r.p("PostedUniqueFile").isEmpty()) {
                forward(r);
            }
            if (!r.p("PressType").equals("2")) {
                return status("Success");
            }
            // a conference: each chosen journalist ("number" or "Name@number", joined by "," or "-") is told
            for (String n : r.p("PhoneNoList").split("[,-]")) {
                String phone = n.substring(n.lastIndexOf('@') + 1).trim();
                if (!phone.isEmpty()) {
                    Account.send(phone, "Press conference on " + r.p("ConferenceDate") + " at " + r.p("ConferenceTime"));
                }
            }
            return status("Message Sent");
        });
        s.put("101/2", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> p : where(t("press"), "PressType", "2")) {
                out.add(row("AppId", p.get("AppId"), "ConferenceDate", conferenceWhen(p), "UniqueNo", p.get("UniqueNo"),
                        "UPID", p.get("UPID")));
            }
            return out;
        });
        s.put("101/3", r -> status(t("press").remove(first(t("press"), "UniqueNo", r.p("AppID"))) ? "Deleted" : "Fail"));
        s.put("103/1", r -> {
            Map<String, String> p = first(t("press"), "UniqueNo", r.p("UniqueNo"));
            if (p == null) {
                return status("Fail");
            }
            p.put("ConferenceDate", r.p("NewConfDate"));
            p.put("ConferenceTime", r.p("NewConfTime"));
            return status("Success");
        });
        s.put("106/1", r -> {
            forward(r);
            return status("Success");
        });
        s.put("104/1", r -> {
            int n = forwardsOf(r.p("PostedUniqueFile")).size();
            return list(row("TotalCount", n == 0 ? "No record" : String.valueOf(n)));
        });
        s.put("104/2", r -> pick(forwardsOf(r.p("PostedUniqueFile")), "Name", "Remark", "PersonType", "Datetime"));
        // report types, reports, galleries, voice files, Janta TV notices
        s.put("66/2", r -> {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("workerreport", reportTypes("1"));
            o.put("workeractivity", reportTypes("2"));
            List<Object> out = new ArrayList<>();
            out.add(o);
            return out;
        });
        s.put("66/1", r -> {
            for (Map<String, String> x : where(t("reporttypes"), "Type", r.p("Type"))) {
                if (x.get("name").equalsIgnoreCase(r.p("Name"))) {
                    return status("Already Exists");
                }
            }
            t("reporttypes").add(row("id", StandIn.nextId("reporttypes"), "name", r.p("Name"), "Type", r.p("Type")));
            return status("Success");
        });
        s.put("66/3", r -> status(t("reporttypes").remove(first(t("reporttypes"), "id", r.p("Id"))) ? "Success" : "Fail"));
        s.put("68/*", Admin::reports);
        s.put("64/2", r -> {
            if (r.fileUrl == null) {
                return status("Fail");
            }
            // the upload sends ContentType 2 (audio) or 3 (video); the lists answer the kind's name
            String type = r.p("ContentType").equals("2") ? "Audio" : r.p("ContentType").equals("3") ? "Video" : r.p("ContentType");
            t("gallery").add(stamped(row("AppId", r.p("appid"), "UPID", r.p("senderupid"), "ContentType", type,
                    "dateTime", now(), "Type", "Uploaded", "URL", r.fileUrl)));
            return status("Success");
        });
        s.put("64/1", r -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> g : StandIn.between(t("gallery"), r.p("fromdate"), r.p("todate"))) {
                if (r.p("trackingtype").isEmpty() || g.get("ContentType").equalsIgnoreCase(r.p("trackingtype"))) {
                    rows.add(g);
                }
            }
            return orNone(page(newest(rows), r.page()), "AppId", "ContentType", "dateTime", "Type", "URL");
        });
        // Requestfor=67 Mode=1: voice files of the dates in the folder PostType (blank: not yet filed), by IvrFileName when given
        s.put("67/1", r -> orNone(page(newest(where(StandIn.between(r.p("IvrFileName").isEmpty() ? t("voicefiles")
                : where(t("voicefiles"), "IvrFileName", r.p("IvrFileName")), r.p("fromdate"), r.p("todate")), "Folder", r.p("PostType"))), r.page()),
                "FileUrl", "IvrFileName", "CallingNo", "Datetime", "AppOrExe", "TotalNo", "CommNo", "Name", "Detail"));
        s.put("69/2", r -> {
            Map<String, String> v = first(t("voicefiles"), "IvrFileName", r.p("Ivrfilename"));
            if (v == null) {
                return "Fail";
            }
            if (r.p("PostType").equals("0")) {
                t("voicefiles").remove(v);
            } else {
                v.put("Folder", r.p("PostType"));
            }
            if (r.p("PostType").equals("8")) {
                // a recommended caller joins the people recommended to the admin (Requestfor=13 Mode=3)
                t("recommendations").add(stamped(row("ID", StandIn.nextId("recommendations"), "UPID", "", "Name", r.p("Name"),
                        "Mobile", r.p("MobileNo"), "address", r.p("Address"), "email", r.p("Email"),
                        "Ivrfilename", r.p("Ivrfilename"), "DateTime", now())));
            }
            return "Success";
        });
        s.put("47/2", r -> notices(false));
        s.put("47/3", r -> notices(true));
        StandIn.PATHS.put("/notifyaudiovideo.aspx", Admin::noticePage);
    }

    // ------------------------------------------------------------ rights

    static String gender(String g) {
        return "1".equals(g) ? "Male" : "2".equals(g) ? "Female" : "3".equals(g) ? "Other" : g == null ? "" : g;
    }

    /** The pages a user may open: all for an admin (1), those in Rights for a sub-admin (2). */
    private static boolean allowed(Map<String, String> u, Map<String, String> pageRow) {
        if (u == null) {
            return false;
        }
        if ("1".equals(u.get("Status"))) {
            return true;
        }
        return "2".equals(u.get("Status"))
                && Arrays.asList(u.getOrDefault("Rights", "").split(",")).contains(pageRow.get("ID"));
    }

    private static Object rights(Req r) {
        Map<String, String> u = Account.user(r.p("UPID"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : t("adminpages")) {
            if (allowed(u, p)) {
                out.add(row("ID", p.get("ID"), "Name", p.get("Name"), "Image", p.get("Image"), "Checked", "1",
                        "HasChild", p.get("HasChild"), "Counts", counts(p.get("ID"))));
            }
        }
        return out.isEmpty() ? list(row("ID", "NoRecord", "Name", "", "Image", "", "Checked", "0", "HasChild", "0", "Counts", "0"))
                : out;
    }

    /**
     * Badge counts of the input pages: items not yet answered (Trail "0"; a message, whose thread opens when it is
     * sent, until someone other than its sender writes in that thread).
     */
    private static String counts(String pageId) {
        String[][] pages = {{"7", "*"}, {"46", "1"}, {"47", "4"}, {"48", "3"}, {"49", "6"}, {"50", "5"}, {"51", "7"},
            {"52", "2"}, {"8", "s*"}, {"55", "s1"}, {"56", "s4"}, {"57", "s3"}, {"58", "s6"}, {"59", "s5"}, {"60", "s7"},
            {"61", "s2"}, {"53", "j"}, {"54", "rec"}, {"89", "ivr"}};
        for (String[] p : pages) {
            if (p[0].equals(pageId)) {
                String k = p[1];
                if (k.equals("j")) {
                    return String.valueOf(where(t("joins"), "Status", "Pending").size());
                } else if (k.equals("rec")) {
                    return String.valueOf(t("recommendations").size());
                } else if (k.equals("ivr")) {
                    return String.valueOf(t("voicefiles").size());
                }
                boolean shortlisted = k.startsWith("s");
                String mode = shortlisted ? k.substring(1) : k;
                int n = 0;
                for (String m : new String[] {"1", "2", "3", "4", "5", "6", "7"}) {
                    if (mode.equals("*") || mode.equals(m)) {
                        for (Map<String, String> i : t(kindTable(m))) {
                            if (shortlisted ? "Yes".equals(i.get("Shortlisted")) : "0".equals(i.get("Trail"))
                                    || m.equals("1") && !answered(i)) {
                                n++;
                            }
                        }
                    }
                }
                return String.valueOf(n);
            }
        }
        return "0";
    }

    private static boolean answered(Map<String, String> message) {
        for (Map<String, String> m : where(t("trail"), "MsgID", message.get("Trail"))) {
            if (!m.get("UPID").equalsIgnoreCase(message.get("UPID"))) {
                return true;
            }
        }
        return false;
    }

    private static Object subAdminPages(Req r) {
        Map<String, String> u = Account.user(r.p("UPID"));
        List<String> rights = Arrays.asList(u == null ? new String[0] : u.getOrDefault("Rights", "").split(","));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : t("adminpages")) {
            out.add(row("ID", p.get("ID"), "Name", p.get("Name"), "Image", p.get("Image"),
                    "Checked", rights.contains(p.get("ID")) ? "1" : "0", "HasChild", p.get("HasChild"), "LinkUrl", ""));
        }
        return out;
    }

    // ------------------------------------------------------------ organisations and users

    static boolean isMember(String orgId, String upid) {
        for (Map<String, String> m : where(t("orgmembers"), "OrgID", orgId)) {
            if (m.get("UPID").equalsIgnoreCase(upid)) {
                return true;
            }
        }
        return false;
    }

    static void addMember(String orgId, String upid) {
        if (!orgId.isEmpty() && !isMember(orgId, upid)) {
            t("orgmembers").add(stamped(row("OrgID", orgId, "UPID", upid)));
        }
        for (Map<String, String> j : where(t("joins"), "UPID", upid)) {
            if (j.get("OrgID").equals(orgId)) {
                j.put("Status", "Joined");
            }
        }
    }

    /** The organisations users can belong to (not the "All" and "Blocked" lists). */
    static List<Map<String, String>> userOrganisations() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> o : t("organisations")) {
            if (!o.get("OrganizationName").equalsIgnoreCase("All") && !o.get("OrganizationName").equalsIgnoreCase("Blocked")) {
                out.add(o);
            }
        }
        return out;
    }

    /** UPIDs of an organisation ("All" = every verified user, "Blocked" = blocked users). */
    static List<String> membersOf(String orgId) {
        Map<String, String> o = first(t("organisations"), "ID", orgId);
        List<String> out = new ArrayList<>();
        String name = o == null ? "" : o.get("OrganizationName");
        for (Map<String, String> u : t("users")) {
            if (!"1".equals(u.get("Verified"))) {
                continue;
            }
            if (name.equalsIgnoreCase("All") || name.equalsIgnoreCase("Blocked") && "-1".equals(u.get("Status"))
                    || !name.equalsIgnoreCase("All") && !name.equalsIgnoreCase("Blocked") && isMember(orgId, u.get("UPID"))) {
                out.add(u.get("UPID"));
            }
        }
        return out;
    }

    private static Object organisations() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> o : t("organisations")) {
            out.add(row("OrganizationName", o.get("OrganizationName"), "IdToHit", o.get("IdToHit"), "ID", o.get("ID"),
                    "UserCount", String.valueOf(membersOf(o.get("ID")).size()), "GroupOrORg", o.get("GroupOrORg")));
        }
        return out.isEmpty() ? StandIn.noRecord("ID", "OrganizationName", "IdToHit", "UserCount", "GroupOrORg") : out;
    }

    static boolean block(String upid) {
        Map<String, String> u = Account.user(upid);
        if (u == null) {
            return false;
        }
        if (!"-1".equals(u.get("Status"))) {
            u.put("PrevStatus", u.getOrDefault("Status", "0"));
            u.put("Status", "-1");
        }
        return true;
    }

    static int age(Map<String, String> u) {
        Long dob = StandIn.day(u == null ? "" : u.getOrDefault("Dob", ""));
        if (dob == null) {
            return -1;
        }
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(dob);
        Calendar n = Calendar.getInstance();
        int a = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
            a--;
        }
        return a;
    }

    /** Rows of AppUserDetail (Requestfor=21 Mode=5 and Requestfor=70). */
    private static Object users(List<String> upids, int page) {
        List<Map<String, String>> out = new ArrayList<>();
        List<Map<String, String>> rows = new ArrayList<>();
        for (String id : upids) {
            rows.add(Account.user(id));
        }
        for (Map<String, String> u : page(rows, page)) {
            Map<String, String> category = first(t("personcategories"), "Id", u.getOrDefault("PersonType", ""));
            List<Map<String, String>> inputs = new ArrayList<>();
            for (String table : Public.ITEMS) {
                inputs.addAll(where(t(table), "UPID", u.get("UPID")));
            }
            List<Map<String, String>> last = newest(inputs);
            String days = last.isEmpty() ? "" : String.valueOf((System.currentTimeMillis() - StandIn.stamp(last.get(0))) / 86_400_000L);
            out.add(row("UPID", u.get("UPID"), "Name", Account.name(u), "Parliyamentry", Account.areaName("districts", u.get("Dist")),
                    "Sex", gender(u.get("Gen")), "Panchayat", Account.areaName("states", u.get("St")) + "/"
                            + Account.areaName("districts", u.get("Dist")) + "/" + Account.areaName("policestations", u.get("Ps"))
                            + "/" + Account.areaName("panchayats", u.get("Pan")),
                    "ApporNot", "App", "LastDays", days, "LastSource", last.isEmpty() ? "" : last.get(0).getOrDefault("Source", ""),
                    "PersonType", category == null ? "" : category.get("Name"), "Remark", u.getOrDefault("Remark", "")));
        }
        return out.isEmpty() ? StandIn.noRecord("UPID", "Name", "Parliyamentry", "Sex", "Panchayat", "ApporNot", "LastDays",
                "LastSource", "PersonType", "Remark") : out;
    }

    // Requestfor=70: users of a group found by a filter (Type 1..11, param1, param2).
    private static Object search(Req r) {
        List<String> out = new ArrayList<>();
        String p1 = r.p("param1");
        String p2 = r.p("param2");
        for (String upid : membersOf(r.p("orgid"))) {
            Map<String, String> u = Account.user(upid);
            boolean ok;
            switch (r.p("Type")) {
                case "2": {
                    Long f = StandIn.day(p1);
                    Long to = StandIn.day(p2);
                    long s = StandIn.stamp(u);
                    ok = (f == null || s >= f) && (to == null || s < to + 86_400_000L);
                    break;
                }
                case "3": ok = Account.name(u).toLowerCase().startsWith(p1.toLowerCase()); break;
                case "4": ok = p1.equals(u.getOrDefault("PersonType", "")); break;
                case "5": ok = u.getOrDefault("PersonType", "").isEmpty(); break;
                case "6": ok = u.getOrDefault("Remark", "").isEmpty(); break;
                case "7": ok = gender(u.get("Gen")).equalsIgnoreCase(p1) || p1.equals(u.get("Gen")); break;
                case "8": {
                    int a = age(u);
                    try {
                        ok = a >= Integer.parseInt(p1.trim()) && a <= Integer.parseInt(p2.trim());
                    } catch (NumberFormatException e) {
                        ok = false;
                    }
                    break;
                }
                case "9": ok = p1.equalsIgnoreCase(u.getOrDefault("FLg", "")); break;
                case "11": ok = Account.name(u).toLowerCase().contains(p1.toLowerCase())
                        || u.getOrDefault("Remark", "").toLowerCase().contains(p1.toLowerCase()); break;
                default: ok = true;
            }
            if (ok) {
                out.add(upid);
            }
        }
        return users(out, r.page());
    }

    // Requestfor=13 Mode=1 WhoJoined=I: organisations a user can join.
    static Object joinList(String upid) {
        Map<String, String> u = Account.user(upid);
        String isAdmin = u != null && ("1".equals(u.get("Status")) || "2".equals(u.get("Status"))) ? "Yes" : "No";
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> o : userOrganisations()) {
            boolean asked = false;
            for (Map<String, String> j : where(t("joins"), "UPID", upid)) {
                asked |= j.get("OrgID").equals(o.get("ID"));
            }
            out.add(row("OrganizationName", o.get("OrganizationName"), "Checked",
                    asked || isMember(o.get("ID"), upid) ? "1" : "0", "Id", o.get("ID"), "IsAdmin", isAdmin));
        }
        return out;
    }

    // Requestfor=13 Mode=2 WhoJoined=I: ask to join organisations (ids comma separated).
    static Object join(String upid, String ids) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.isEmpty() || first(t("organisations"), "ID", id) == null) {
                continue;
            }
            boolean asked = isMember(id, upid);
            for (Map<String, String> j : where(t("joins"), "UPID", upid)) {
                asked |= j.get("OrgID").equals(id);
            }
            if (!asked) {
                t("joins").add(stamped(row("UPID", upid, "OrgID", id, "Status", "Pending", "DateTime", now())));
            }
        }
        out.add(row("Status", "Success"));
        return out;
    }

    // Requestfor=13 Mode=4 join requests / Mode=3 people recommended by users (admin).
    private static Object joinRequests(Req r, boolean recommended) {
        List<Map<String, String>> out = new ArrayList<>();
        if (recommended) {
            for (Map<String, String> x : page(newest(StandIn.between(t("recommendations"), r.p("frmdate"), r.p("todate"))), r.page())) {
                Map<String, String> by = Account.user(x.get("UPID"));
                out.add(row("upid", x.get("UPID"), "RecommendBy", Account.name(by), "profilepic", Account.pic(x.get("UPID")),
                        "groupname", "", "Date", x.get("DateTime"), "joiedorg", "", "Ivrfilename", x.getOrDefault("Ivrfilename", ""),
                        "BlockStatus", by != null && "-1".equals(by.get("Status")) ? "Yes" : "No", "Name", x.get("Name"),
                        "Address", x.get("address"), "MobileNo", x.get("Mobile"), "remark", x.getOrDefault("remark", "")));
            }
        } else {
            for (Map<String, String> j : page(newest(StandIn.between(t("joins"), r.p("frmdate"), r.p("todate"))), r.page())) {
                Map<String, String> u = Account.user(j.get("UPID"));
                Map<String, String> o = first(t("organisations"), "ID", j.get("OrgID"));
                out.add(row("upid", j.get("UPID"), "RecommendBy", Account.name(u), "profilepic", Account.pic(j.get("UPID")),
                        "groupname", o == null ? "" : o.get("OrganizationName"), "Date", j.get("DateTime"),
                        "joiedorg", j.get("Status"), "Ivrfilename", "", "BlockStatus",
                        u != null && "-1".equals(u.get("Status")) ? "Yes" : "No", "Name", Account.name(u),
                        "Address", "", "MobileNo", u == null ? "" : u.get("Mob"), "remark", u == null ? "" : u.getOrDefault("Remark", "")));
            }
        }
        return out.isEmpty() ? StandIn.noRecord("upid", "RecommendBy", "profilepic", "groupname", "Date", "joiedorg",
                "Ivrfilename", "BlockStatus", "Name", "Address", "MobileNo", "remark") : out;
    }

    // ------------------------------------------------------------ areas (Requestfor=38)

    private static Object areas(Req r) {
        String mode = r.p("Mode");
        if (mode.equals("10")) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> p : t("parliaments")) {
                out.add(row("StateID", p.get("StateID"), "StateName", Account.areaName("states", p.get("StateID")),
                        "PName", p.get("PName"), "PID", p.get("PID")));
            }
            return out.isEmpty() ? StandIn.noRecord("StateID", "StateName", "PName", "PID") : out;
        }
        if (mode.equals("9")) {
            Map<String, String> p = t("parliaments").isEmpty() ? null : t("parliaments").get(0);
            return p == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(row("ID", p.get("StateID"), "Name", p.get("PID"))));
        }
        if (mode.equals("7")) {
            return pick(t("personcategories"), "Id", "Name").isEmpty() ? new ArrayList<>() : rename(t("personcategories"));
        }
        if (mode.equals("8")) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> o : userOrganisations()) {
                out.add(row("ID", o.get("ID"), "Name", o.get("OrganizationName")));
            }
            return out;
        }
        List<Map<String, String>> rows = where(t("areas"), "Mode", mode);
        if (!r.p("PaID").isEmpty()) {
            rows = where(rows, "PaID", r.p("PaID"));
        }
        return pick(rows, "ID", "Name");
    }

    private static List<Map<String, String>> rename(List<Map<String, String>> categories) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : categories) {
            out.add(row("ID", c.get("Id"), "Name", c.get("Name")));
        }
        return out;
    }

    // ------------------------------------------------------------ input from public (Requestfor=37/43, 40)

    static Map<String, String> inputRow(String mode, Map<String, String> i, String admin) {
        Map<String, String> u = Account.user(i.get("UPID"));
        boolean event = mode.equals("5") || mode.equals("6") || mode.equals("7") || mode.equals("12") || mode.equals("13");
        Map<String, String> m = row("SenderUPID", i.get("UPID"), "ID", i.get("ID"), "ContentType", i.get("ContentType"),
                "Content", i.get("Content"), "followCount", Public.count(i, "Likes"), "DateTime", Public.when(i),
                "ContentUrl", i.get("ContentUrl"), "profilepic", Account.pic(i.get("UPID")), "ResponseID", i.get("Trail"),
                "Source", i.get("Source"), "IsShortlisted", "Yes".equals(i.get("Shortlisted")) ? "Yes" : "No",
                "IsHidden", "Yes".equals(i.get("Hidden")) ? "Yes" : "No",
                "IsBlocked", u != null && "-1".equals(u.get("Status")) ? "Yes" : "No",
                "CommunicationNo", i.get("CommunicationNo"), "PanchayatId", u == null ? "" : u.get("Pan"), "AssemblyId", "",
                "DistrictId", u == null ? "" : u.get("Dist"), "StateId", u == null ? "" : u.get("St"),
                "Age", String.valueOf(Math.max(age(u), 0)), "SubjectId", i.get("SubjectID"), "AppId", "",
                "Name", Account.name(u) + (u == null ? "" : "@" + u.get("Mob")), "FileType", i.get("FileType"),
                "Language", i.get("Language"), "ResponseType", "0".equals(i.get("Trail")) ? "0" : "1",
                "TopicId", mode.equals("7") ? (Public.has(i, "Likes", admin) ? "Yes" : "No") : i.get("TopicID"),
                "Trail", i.get("Trail"), "Checked", "0".equals(i.get("Trail")) ? "0" : "1");
        if (event) {
            m.put("Extra1", i.getOrDefault("Venue", ""));
            m.put("Extra2", i.getOrDefault("Date", ""));
            m.put("Extra3", i.getOrDefault("Time", ""));
            m.put("Extra4", mode.equals("7") ? i.getOrDefault("Lat", "") : Public.has(i, "Likes", admin) ? "Yes" : "No");
            m.put("Extra5", mode.equals("7") ? i.getOrDefault("Long", "") : "");
        } else {
            m.put("Extra1", i.get("UPID").equalsIgnoreCase(admin) ? "Owner" : Public.has(i, "Likes", admin) ? "Yes" : "No");
            m.put("Extra2", Account.name(u));
            m.put("Extra3", i.get("SubjectID"));
            m.put("Extra4", i.get("TopicID"));
            m.put("Extra5", "");
        }
        return m;
    }

    private static boolean listContains(String csv, String value) {
        if (csv.trim().isEmpty()) {
            return true;
        }
        for (String v : csv.split(",")) {
            if (v.trim().equalsIgnoreCase(value == null ? "" : value.trim())) {
                return true;
            }
        }
        return false;
    }

    private static Object inputs(Req r, boolean shortlistedOnly) {
        String mode = r.p("mode").equals("10") ? "7" : r.p("mode"); // the calendar's public invitations (type 7)
        List<String> modes = new ArrayList<>();
        if (mode.equals("11")) {
            modes.addAll(Arrays.asList("1", "2", "3", "4"));
        } else if (kindTable(mode) != null) {
            modes.add(mode);
        }
        String admin = r.p("adminupid");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String m : modes) {
            for (Map<String, String> i : t(kindTable(m))) {
                Map<String, String> u = Account.user(i.get("UPID"));
                if (shortlistedOnly && !"Yes".equals(i.get("Shortlisted"))) {
                    continue;
                }
                if (!r.p("upid").isEmpty() && !r.p("upid").equalsIgnoreCase(i.get("UPID"))
                        && (u == null || !r.p("upid").equals(u.get("Mob")))) {
                    continue;
                }
                if (!r.p("communicationno").isEmpty() && !r.p("communicationno").equalsIgnoreCase(i.get("CommunicationNo"))) {
                    continue;
                }
                if (!listContains(r.p("source"), i.get("Source")) || !listContains(r.p("gender"), gender(u == null ? "" : u.get("Gen")))
                        || !listContains(r.p("language"), u == null ? "" : u.get("FLg"))
                        || !listContains(r.p("Perscate"), u == null ? "" : u.getOrDefault("PersonType", ""))) {
                    continue;
                }
                if (!r.p("grporg").trim().isEmpty()) {
                    boolean in = false;
                    for (String g : r.p("grporg").split(",")) {
                        in |= isMember(g.trim(), i.get("UPID"));
                    }
                    if (!in) {
                        continue;
                    }
                }
                if (!r.p("areacode").trim().isEmpty()) {
                    String col = areaColumn(r.p("areatype"));
                    if (col == null || u == null || !listContains(r.p("areacode"), u.get(col))) {
                        continue;
                    }
                }
                int a = age(u);
                try {
                    if (!r.p("minage").trim().isEmpty() && a < Integer.parseInt(r.p("minage").trim())
                            || !r.p("maxage").trim().isEmpty() && a > Integer.parseInt(r.p("maxage").trim())) {
                        continue;
                    }
                } catch (NumberFormatException e) {
                    // no age filter
                }
                if (r.has("DD") && !sameDay(i.getOrDefault("Date", ""), r.p("DD"), r.p("MM"), r.p("YY"))) {
                    continue;
                }
                Map<String, String> m2 = new LinkedHashMap<>(i);
                m2.put("_mode", m);
                rows.add(m2);
            }
        }
        if (!r.has("DD")) {
            rows = StandIn.between(rows, r.p("frmdate"), r.p("todate"));
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> i : page(newest(rows), r.page())) {
            out.add(inputRow(i.get("_mode"), i, admin));
        }
        return out.isEmpty() ? StandIn.noRecord(INPUT_KEYS) : out;
    }

    private static String areaColumn(String type) {
        switch (type.toLowerCase()) {
            case "panchayat": return "Pan";
            case "district": return "Dist";
            case "police": return "Ps";
            case "state": return "St";
            default: return null;
        }
    }

    static boolean sameDay(String date, String dd, String mm, String yy) {
        Long d = StandIn.day(date);
        if (d == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(d);
        try {
            return c.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(dd.trim())
                    && c.get(Calendar.MONTH) + 1 == Integer.parseInt(mm.trim())
                    && (yy.trim().isEmpty() || c.get(Calendar.YEAR) == Integer.parseInt(yy.trim()));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // Requestfor=40: Flg=1 shortlist toggle, Flg=2 hide toggle, for the item of the given type.
    private static Object toggle(Req r) {
        String table = kindTable(r.p("Mode"));
        Map<String, String> i = table == null ? Public.item(r.p("PostId")) : first(t(table), "ID", r.p("PostId"));
        if (i == null) {
            i = Public.item(r.p("PostId"));
        }
        if (i == null) {
            return status("Fail");
        }
        if (r.p("Flg").equals("2")) {
            boolean hide = !"Yes".equals(i.get("Hidden"));
            i.put("Hidden", hide ? "Yes" : "No");
            return status(hide ? "Successully Hide" : "Successully UnHide");
        }
        i.put("Shortlisted", "Yes".equals(i.get("Shortlisted")) ? "No" : "Yes");
        return status("Success");
    }

    // Requestfor=24 Mode=12: the admin answers an item; the answer goes to the item's trail, a support also to its Likes.
    private static Object respond(Req r) {
        Map<String, String> i = Public.item(r.p("PostId"));
        if (i == null) {
            return status("Fail");
        }
        String type = r.fileUrl == null ? r.p("MsgType") : r.p("MsgType").equalsIgnoreCase("Text") ? "Image" : r.p("MsgType");
        answer(i, r.p("UPID"), type, r.p("MsgText"), r.fileUrl, r.p("Source"));
        if (t("localproblems").contains(i)) {
            // the answer to a local problem is the action taken on it (Requestfor=10 Mode=10 PostID = the problem)
            t("actions").add(stamped(row("ID", StandIn.nextId("input"), "UPID", r.p("UPID"), "Action", r.p("MsgText"),
                    "ContentType", type, "ContentUrl", r.fileUrl, "FileType", "", "PostID", i.get("ID"), "Type", "",
                    "Likes", "", "DateTime", now())));
        }
        if (r.p("PostType").equals("15") || r.p("PostType").equals("16")) {
            Public.addOnce(i, "Likes", r.p("UPID")); // a support (Respond_User's PostType 15/16): the admin is a supporter
        }
        return status("Success");
    }

    // ServiceForWeb.asmx/GetSetRespond (multipart UPID, PostId "a-b", Message, MediaType, userfile): the admin's
    // answer to each selected calendar item goes to its trail.
    private static Object respondSelected(Req r) {
        boolean any = false;
        for (String id : r.p("PostId").split("-")) {
            Map<String, String> i = Public.item(id.trim());
            if (i != null) {
                answer(i, r.p("UPID"), r.p("MediaType"), r.p("Message"), r.fileUrl, "App");
                any = true;
            }
        }
        return status(any ? "Success" : "Fail");
    }

    // ServiceForWeb.asmx/sendrequesttouser (MessageId, UpId, MessageType): MessageType 1, a calendar row's
    // Block / Unblock option, blocks the sender or unblocks a blocked one.
    private static Object requestToUser(Req r) {
        if (!r.p("MessageType").equals("1")) {
            return StandIn.unknown(r);
        }
        Map<String, String> u = Account.user(r.p("UpId"));
        if (u == null) {
            return status("Fail");
        }
        if ("-1".equals(u.get("Status"))) {
            u.put("Status", u.getOrDefault("PrevStatus", "0"));
            return status("Success");
        }
        if ("1".equals(u.get("Status")) || "2".equals(u.get("Status"))) {
            return status("Fail self Admin not blocked");
        }
        return status(block(r.p("UpId")) ? "Success" : "Fail");
    }

    // ServiceForWeb.asmx/SaveFilterOption (ContentId "a" or "a,b", UPId, Status 1|0): a calendar row's flag
    // (its shortlist box), which the list shows as IsShortlisted.
    private static Object saveFilterOption(Req r) {
        boolean any = false;
        for (String id : r.p("ContentId").split(",")) {
            Map<String, String> i = Public.item(id.trim());
            if (i != null) {
                i.put("Shortlisted", r.p("Status").equals("1") ? "Yes" : "No");
                any = true;
            }
        }
        return status(any ? "Success" : "Fail");
    }

    /** The admin's answer to an item: starts its trail with the item itself, then adds the answer. */
    private static void answer(Map<String, String> i, String upid, String type, String text, String fileUrl, String source) {
        if ("0".equals(i.get("Trail")) || i.get("Trail") == null) {
            i.put("Trail", "M" + i.get("ID"));
            Public.addToTrail(i.get("Trail"), i.get("UPID"), i.get("ContentType"), i.get("Content"), i.get("ContentUrl"),
                    i.get("Source"));
        }
        Public.addToTrail(i.get("Trail"), upid, type, text, fileUrl, source);
        for (Map<String, String> c : where(t("communications"), "PostId", i.get("ID"))) {
            c.put("Responded", "Yes");
        }
    }

    // Requestfor=72: communication records for the admin.
    private static Object communicationRecords(Req r) {
        List<Map<String, String>> rows = t("communications");
        if (!r.p("sender").isEmpty()) {
            rows = where(rows, "sender", r.p("sender"));
        }
        if (!r.p("Comno").isEmpty()) {
            rows = where(rows, "CommunicationNo", r.p("Comno"));
        }
        rows = StandIn.between(rows, r.p("fromdate"), r.p("todate"));
        rows = newest(rows);
        if (r.p("ChooseType").equals("2")) {
            java.util.Collections.reverse(rows);
        }
        return orNone(page(rows, r.page()), Public.COMM_KEYS);
    }

    // ------------------------------------------------------------ content rows, banners

    private static Object contactDetails() {
        Map<String, String> m = row("Status", "Success",
                "Gravances_Contact_Name", Account.contentOf("1009"), "Gravances_Contact_No", Account.contentOf("1010"),
                "Gravances_Email_Id", Account.contentOf("1011"), "Gravances_Email_Name", Account.contentOf("1012"),
                "Issue_Contact_Name", Account.contentOf("1032"), "Issue_Contact_No", Account.contentOf("1033"),
                "Issue_Email_Id", Account.contentOf("1034"), "Issue_Email_Name", Account.contentOf("1035"));
        for (int n = 1; n <= 5; n++) {
            int base = 1048 + (n - 1) * 4;
            m.put("Meeting" + n + "_Address", Account.contentOf(String.valueOf(base)));
            m.put("Meeting" + n + "_ContactNo", Account.contentOf(String.valueOf(base + 1)));
            m.put("Meeting" + n + "_ContactEmail", Account.contentOf(String.valueOf(base + 2)));
            m.put("Meeting" + n + "_ContactName", Account.contentOf(String.valueOf(base + 3)));
        }
        return list(m);
    }

    /** Banner files by content row, as the app names them under Images/Banners/<AppId>/. */
    private static final String[] BANNERS = {"1001", "tiranga_splash_updated.jpg", "1002", "leadernew.jpg",
        "1005", "socilalmediafinal.jpg", "1006", "socilaactivityfinal.jpg", "1008", "contactfinal.jpg",
        "1014", "invitationfinal.jpg", "1015", "surveyfinal.jpg", "1016", "localprblemsfinal.jpg",
        "1018", "public_postfinal.jpg", "1019", "actiontakenfinal.jpg", "1021", "voterszonefinal.jpg",
        "1022", "livechatfinal.jpg", "1023", "raisequeyfinal.jpg", "1025", "postfinal.jpg",
        "1026", "previouspublicpostfinal.jpg", "1027", "listlocalproblemsfinal.jpg", "1028", "previousqueriesfinal.jpg",
        "1029", "previouspostinglocalprblemsfinal.jpg", "1030", "invitefinal.jpg", "1040", "viewpreviousinvitefinal.jpg",
        "1041", "suggestfinal.jpg", "1042", "previoussuggestion.jpg", "1043", "stetpsfinal.jpg", "1044", "joinusfinal.jpg",
        "1046", "messagebanner.jpg", "1047", "recommendlist.jpg"};

    private static String bannerFile(String rowId, String mode) {
        if (mode.equals("4")) {
            return "webpage_background.jpg";
        }
        for (int i = 0; i < BANNERS.length; i += 2) {
            if (BANNERS[i].equals(rowId)) {
                return BANNERS[i + 1];
            }
        }
        return "banner_" + rowId + ".jpg";
    }

    // Requestfor=15 Mode=2 banner, 3 splash screen, 4 web page background (multipart "userfile").
    private static Object banner(Req r) {
        if (r.fileUrl == null) {
            return status("Fail");
        }
        String mode = r.p("Mode");
        String rowId = mode.equals("3") ? "1001" : mode.equals("4") ? "1077" : r.p("RowID");
        if (rowId.isEmpty()) {
            return status("Fail");
        }
        String appId = r.p("AppID");
        String file = bannerFile(rowId, mode);
        String path = "/Images/Banners/" + appId + "/" + file;
        StandIn.putFile(path, StandIn.file(r.fileUrl.substring(r.fileUrl.indexOf("/Uploads/"))));
        Account.putContent(rowId, "http://app.example" + path);
        Map<String, String> c = first(t("codevalue"), "RowID", rowId);
        if (!r.p("BannerName").isEmpty()) {
            c.put("Name", r.p("BannerName"));
        }
        return status("Success");
    }

    // ------------------------------------------------------------ surveys (Requestfor=8)

    static final String[] SURVEY_KEYS = {"QuesNo", "QuesText", "Response_Status", "QuestionCount", "ResponseCount",
        "CreateDatetime", "Option1Text", "Option2Text", "Option3Text", "Option4Text", "Option5Text", "Option6Text",
        "Option7Text", "Option8Text", "NoOfOption", "Language", "AlreadyApplied"};

    private static Map<String, String> surveyRow(Map<String, String> q, String upid) {
        boolean applied = false;
        List<Map<String, String>> answers = where(t("answers"), "QuesNo", q.get("QuesNo"));
        for (Map<String, String> a : answers) {
            applied |= a.get("UPID").equalsIgnoreCase(upid);
        }
        Map<String, String> m = row("QuesNo", q.get("QuesNo"), "QuesText", q.get("QuesText"),
                "Response_Status", "1".equals(q.get("Closed")) ? "Closed" : "1".equals(q.get("Published")) ? "Published" : "Draft",
                "QuestionCount", String.valueOf(t("surveys").size()), "ResponseCount", String.valueOf(answers.size()),
                "CreateDatetime", q.get("CreateDatetime"));
        for (int i = 1; i <= 8; i++) {
            m.put("Option" + i + "Text", q.getOrDefault("Option" + i + "Text", ""));
        }
        m.put("NoOfOption", q.get("NoOfOption"));
        m.put("Language", q.get("Language"));
        m.put("AlreadyApplied", applied ? "1" : "0");
        return m;
    }

    private static Object surveys(Req r, boolean published) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> q : t("surveys")) {
            if (!published || "1".equals(q.get("Published"))) {
                rows.add(q);
            }
        }
        if (!published) {
            rows = StandIn.between(rows, r.p("fromdate"), r.p("todate"));
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> q : page(newest(rows), r.page())) {
            out.add(surveyRow(q, r.p("UPID")));
        }
        return out.isEmpty() ? StandIn.noRecord(SURVEY_KEYS) : out;
    }

    private static Object surveyFlag(Req r, String flag) {
        Map<String, String> q = first(t("surveys"), "QuesNo", r.p("QuesNo"));
        if (q == null) {
            return status("Fail");
        }
        q.put(flag, "1");
        if (flag.equals("Published")) {
            q.put("_t", String.valueOf(System.currentTimeMillis()));
        }
        return status("Sucess");
    }

    private static Object surveyResult(Req r) {
        Map<String, String> q = first(t("surveys"), "QuesNo", r.p("QuesNo"));
        if (q == null) {
            return new ArrayList<>();
        }
        List<Map<String, String>> answers = where(t("answers"), "QuesNo", q.get("QuesNo"));
        Map<String, String> m = row("question_no", q.get("QuesNo"), "questiontext", q.get("QuesText"));
        for (int i = 1; i <= 8; i++) {
            m.put("Option" + i + "Text", q.getOrDefault("Option" + i + "Text", ""));
        }
        for (int i = 1; i <= 8; i++) {
            String text = q.getOrDefault("Option" + i + "Text", "");
            int n = 0;
            for (Map<String, String> a : answers) {
                if (!text.isEmpty() && text.equals(a.get("answer"))) {
                    n++;
                }
            }
            m.put("option" + i + "_total", String.valueOf(n));
        }
        m.put("optoin_count", q.get("NoOfOption"));
        m.put("total_respond", String.valueOf(answers.size()));
        return list(m);
    }

    // ------------------------------------------------------------ press forwarding, reports, notices

    private static void forward(Req r) {
        for (String phone : r.p("PhoneNoList").split("-")) {
            Map<String, String> c = first(t("contacts"), "PhoneNo", phone.trim());
            if (c == null) {
                continue;
            }
            t("pressforwards").add(stamped(row("PostedUniqueFile", r.p("PostedUniqueFile"), "PostType", r.p("PostType"),
                    "Name", c.get("Name"), "Remark", c.get("Remark"), "PersonType", c.get("PersonType"), "Datetime", now())));
            Account.send(phone.trim(), r.p("MsgText"));
        }
        for (Map<String, String> x : where(t("communications"), "PostId", r.p("PostedUniqueFile"))) {
            x.put("IsForword", "1");
            x.put("ForwordedDateTime", now());
        }
    }

    /** A conference's date and time as the schedule screens read it, e.g. "05 Mar 2024 10:30:00 AM". */
    private static String conferenceWhen(Map<String, String> p) {
        Long day = StandIn.day(p.get("ConferenceDate"));
        if (day == null) {
            return p.get("ConferenceDate") + " " + p.get("ConferenceTime");
        }
        java.util.Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        try {
            java.util.Date t = new java.text.SimpleDateFormat("h:mm a", java.util.Locale.ENGLISH).parse(p.get("ConferenceTime").trim());
            Calendar tc = Calendar.getInstance();
            tc.setTime(t);
            c.set(Calendar.HOUR_OF_DAY, tc.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, tc.get(Calendar.MINUTE));
        } catch (java.text.ParseException e) {
            // date only
        }
        return new java.text.SimpleDateFormat("dd MMM yyyy hh:mm:ss a", java.util.Locale.ENGLISH).format(c.getTime());
    }

    // SendTranslatedText.aspx?_FK= (the admin's press brief, UserTextID = the brief Requestfor=24 Mode=11 stored):
    // the page sends the brief as a press release (PressType 1), which the press history lists.
    static void release(Req q) {
        Map<String, String> m = first(t("briefs"), "ID", q.p("UserTextID,ProcessingID").split(",")[0].trim());
        if (m != null) {
            t("press").add(stamped(row("UniqueNo", "P" + StandIn.nextId("press"), "AppId",
                    q.p("AppId,FromLanguage,ToLanguage,Source,UrlName").split(",")[0], "UPID", q.p("UPID"), "PressType", "1",
                    "PhoneNoList", "", "MsgText", m.get("Content"), "ConferenceDate", "", "ConferenceTime", "",
                    "URL", "", "PressReleaseDateTime", now())));
        }
    }

    // pressrelease.example/P<id>, the page a press release row opens: the text of that release as the admin sent it.
    static Object releasePage(Req r) {
        Map<String, String> p = first(t("press"), "UniqueNo", r.path.substring(1));
        return p == null ? null : Tracking.html("Press Release", "<p>" + Tracking.esc(p.get("MsgText")) + "</p>");
    }

    private static List<Map<String, String>> forwardsOf(String postId) {
        return where(t("pressforwards"), "PostedUniqueFile", postId);
    }

    private static List<Map<String, String>> reportTypes(String type) {
        List<Map<String, String>> rows = pick(where(t("reporttypes"), "Type", type), "id", "name");
        return rows.isEmpty() ? StandIn.noRecord("id", "name") : rows;
    }

    // Requestfor=68: reports (Mode 3 general, 4 activity) of a user (UserType U) or group (G).
    private static Object reports(Req r) {
        List<Map<String, String>> rows = new ArrayList<>();
        List<String> who = r.p("UserType").equalsIgnoreCase("G") ? membersOf(r.p("Id")) : Arrays.asList(r.p("Id"));
        for (Map<String, String> x : t("reports")) {
            if (x.getOrDefault("Mode", "").equals(r.p("Mode")) && (r.p("Id").isEmpty() || who.contains(x.get("UPID")))) {
                rows.add(x);
            }
        }
        rows = StandIn.between(rows, r.p("fromdate"), r.p("todate"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> x : page(newest(rows), r.page())) {
            out.add(row("Datetime", x.get("Datetime"), "ActivityType", x.get("ActivityType"), "ContentText", x.get("ContentText"),
                    "AttachementUrl", x.get("AttachementUrl"), "AttType", x.get("AttType"), "Name", Account.name(x.get("UPID")),
                    "ProfilePic", Account.pic(x.get("UPID")), "ReportType", x.get("ReportType")));
        }
        return out.isEmpty() ? StandIn.noRecord("Datetime", "ActivityType", "ContentText", "AttachementUrl", "AttType", "Name",
                "ProfilePic", "ReportType") : out;
    }

    // NotifyAudioVideo.aspx?_FK=token, the notice page: opened for a new notice (Stage I) it records one notice a token,
    // dated today, for the users or groups the token names (ID, UserType); its form's Text and DateTime, posted back
    // to the page, fill that notice or (Stage U) the notice of the token's ID.
    private static Object noticePage(Req r) {
        Req q = r.has("_FK") ? Tracking.tokenParams(r.p("_FK")) : null;
        Map<String, String> n = null;
        if (q != null) {
            Map<String, String> token = first(t("tokens"), "Token", r.p("_FK"));
            n = first(t("notify"), "Id", q.p("Stage").equals("U") ? q.p("ID") : token.getOrDefault("Notice", ""));
            if (n == null && q.p("Stage").equals("I")) {
                List<String> names = new ArrayList<>();
                for (String id : q.p("ID").split("[,~-]")) {
                    Map<String, String> o = first(t("organisations"), "ID", id.trim());
                    names.add(q.p("UserType").equals("G") ? (o == null ? id.trim() : o.get("OrganizationName")) : Account.name(id.trim()));
                }
                n = stamped(row("DateTime", new java.text.SimpleDateFormat("d/M/yyyy").format(new java.util.Date()),
                        "Id", StandIn.nextId("notify"), "Type", q.p("Type"), "Name", String.join(", ", names), "Text", ""));
                t("notify").add(n);
                token.put("Notice", n.get("Id"));
            }
            for (String k : new String[] {"Text", "DateTime"}) {
                if (n != null && r.has(k)) {
                    n.put(k, r.p(k));
                }
            }
        }
        String page = (String) Tracking.page(r);
        return n == null ? page : page.replace("</body>", "<form method=\"post\" action=\"NotifyAudioVideo.aspx?_FK="
                + r.p("_FK") + "\">Text <textarea name=\"Text\">" + Tracking.esc(n.get("Text")) + "</textarea> DateTime "
                + "<input name=\"DateTime\" value=\"" + Tracking.esc(n.get("DateTime")) + "\"> <input type=\"submit\" value=\"Send\">"
                + "</form></body>");
    }

    // Requestfor=47 Mode=2 existing / Mode=3 past Janta TV / Radio Darbar notices.
    private static Object notices(boolean past) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> n : newest(t("notify"))) {
            Long d = StandIn.day(n.getOrDefault("DateTime", ""));
            boolean over = d != null && d + 86_400_000L <= System.currentTimeMillis();
            if (over == past) {
                rows.add(n);
            }
        }
        if (rows.isEmpty()) {
            return list(row("DateTime", "", "Id", "", "Type", "NO Record", "Name", "", "Text", ""));
        }
        return pick(rows, "DateTime", "Id", "Type", "Name", "Text");
    }
}
