/*
 * Stand-in for the app's web backend: what citizens send and read (subjects/topics, public posts, local
 * problems, personal problems, invitations, invitations and appointment requests to the leader,
 * planning, actions taken, recommendations, message trails, worker duty, galleries, communication
 * numbers, uploads by DataUploadingforPRL.aspx).
 * Tables: subjects (seed), topics, posts, localproblems, personal, invitations, invites, appointments,
 * planning, planupdates, actions, recommendations, trail, messages, reports, duty, communications,
 * gallery, press, pressinterest, citizenzone.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Public {

    private Public() {
    }

    static final String[] POST_KEYS = {"PostID", "Content", "SubjectID", "SenderUPID", "TopicID", "ContentType",
        "Profilepic", "DeletePermision", "ContentUrl", "Following", "followCount", "PostDateTime", "Trail", "FileType"};
    static final String[] LOCAL_KEYS = {"SenderUPID", "PostID", "ContentType", "Content", "followCount", "PostDateTime",
        "Following", "ContentUrl", "Profilepic", "ActionTaken", "DeletePermision", "FileType", "Trail"};
    static final String[] INVITATION_KEYS = {"ContentID", "Content", "Venue", "Date", "Time", "AppID", "Lat", "Long",
        "ProfilePic", "TotalAccepted", "Accepted", "Requested_By", "PostedDatetime", "Trail"};
    static final String[] MY_INVITATION_KEYS = {"ContentID", "Content", "Venue", "Date", "Time", "AppID", "Lat", "Long",
        "Accepted", "CurruntStatus"};
    static final String[] PERSONAL_KEYS = {"QueryID", "SenderUPID", "Content", "SubjectID", "App_Id", "ContentType",
        "profilepic", "IsReply", "Content_Url", "RequestDateTime", "Trail", "communicationno"};
    static final String[] INVITE_KEYS = {"Id", "SenderUPID", "ContentType", "DateTime", "Url", "Content", "profilepic",
        "vanue", "Trail", "communicationno", "Time"};
    static final String[] PLAN_KEYS = {"PlanningPic", "PlanningDesc", "Beneficiaries", "NoOfIntrest", "Intrested",
        "PlanningName", "PlanningId", "IsUpdates", "IsHidden"};
    static final String[] ACTION_KEYS = {"Profilepic", "PostID", "Action", "ContentType", "ContentUrl", "Datetime", "Name",
        "Following", "FollowCount", "FileType", "ActionId"};
    static final String[] TRAIL_KEYS = {"MessageID", "ByUSer", "SenderUpid", "MessageType", "DateTime", "profilepic",
        "FileUrl", "NewReply", "MessageContent", "Source"};

    static void register() {
        Map<String, StandIn.Handler> s = StandIn.SERVICE;
        s.put("1/", Public::subjectsTopics);
        s.put("1/*", Public::subjectsTopics);
        s.put("1/2", r -> {
            t("topics").add(stamped(row("id", StandIn.nextId("topics"), "name", r.p("TopicName"))));
            return status("Success");
        });
        s.put("1/3", r -> status(t("topics").remove(first(t("topics"), "id", r.p("TopicID"))) ? "Success" : "Fail"));
        s.put("1/4", r -> {
            Map<String, String> tp = first(t("topics"), "id", r.p("TopicID"));
            if (tp == null) {
                return status("Fail");
            }
            tp.put("name", r.p("TopicName"));
            return status("Success");
        });
        // public posts
        s.put("7/0", r -> posts(r));
        s.put("7/3", r -> {
            input("posts", r, "Public Post");
            List<Object> res = new ArrayList<>();
            res.add(row("Status", "Success"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("Result", res);
            return o;
        });
        s.put("7/33", r -> status(input("posts", r, "Public Post").get("ID")));
        s.put("7/4", r -> like("posts", "PostID", r));
        s.put("7/7", r -> likers(r.p("PostID")));
        // local problems and actions taken
        s.put("10/0", Public::localProblems);
        s.put("10/3", r -> {
            input("localproblems", r, "Local Problem");
            return status("Success");
        });
        s.put("10/4", r -> like("localproblems", "PostID", r));
        s.put("10/15", r -> likers(r.p("PostID")));
        s.put("10/9", Public::addAction);
        s.put("10/8", r -> actions(r, false));
        s.put("10/10", r -> actions(r, true));
        s.put("10/14", r -> like("actions", "PostID", r));
        // personal problems
        s.put("2/0", Public::personal);
        s.put("2/3", r -> {
            input("personal", r, "Personal Problem");
            return status("Success");
        });
        s.put("2/33", r -> {
            Map<String, String> row = input("personal", r, "Personal Problem");
            return status(row.get("ID"));
        });
        StandIn.PATHS.put("/datauploadingforprl.aspx", Public::upload);
        // invitations
        s.put("6/2", r -> {
            Map<String, String> row = input("invitations", r, "Invitation");
            eventFields(row, r);
            return status("Success");
        });
        s.put("6/1", r -> {
            Map<String, String> row = mine("invitations", r.p("ContentID"), r.p("UPID"));
            if (row == null) {
                return status("Fail");
            }
            row.put("Content", r.p("Content"));
            eventFields(row, r);
            return status("Success");
        });
        s.put("6/3", r -> {
            Map<String, String> row = mine("invitations", r.p("ContentID"), r.p("UPID"));
            return status(row != null && t("invitations").remove(row) ? "Success" : "Fail");
        });
        s.put("6/9", r -> myInvitations(r, false));
        s.put("6/10", r -> myInvitations(r, true));
        s.put("6/5", r -> invitations(r, true));
        s.put("6/6", r -> invitations(r, false));
        s.put("6/7", r -> {
            Map<String, String> row = first(t("invitations"), "ID", r.p("ContentID"));
            if (row == null) {
                return status("Fail");
            }
            toggle(row, "Likes", r.p("UPID"));
            return status("Success");
        });
        s.put("6/11", r -> likers(r.p("ContentID")));
        // invitations and appointment requests to the leader
        s.put("26/1", r -> {
            boolean appointment = r.p("Class").equalsIgnoreCase("A");
            Map<String, String> row = input(appointment ? "appointments" : "invites", r,
                    appointment ? "Appointment" : "Invitation To Admin");
            eventFields(row, r);
            return status("Success");
        });
        s.put("26/4", Public::invites);
        // planning
        s.put("14/0", Public::plans);
        s.put("14/1", Public::plans);
        s.put("14/2", r -> savePlan(r, null));
        s.put("14/4", r -> {
            Map<String, String> p = first(t("planning"), "ID", r.p("PlanningId"));
            return p == null ? status("Fail") : savePlan(r, p);
        });
        s.put("14/3", r -> {
            Map<String, String> p = first(t("planning"), "ID", r.p("PlanningId"));
            if (p == null) {
                return status("Fail");
            }
            return status(addOnce(p, "Likes", r.p("UPID")) ? "Success" : "Already Liked");
        });
        s.put("14/5", r -> {
            Map<String, String> p = first(t("planning"), "ID", r.p("PlanningId"));
            if (p == null) {
                return status("Fail");
            }
            p.put("IsHidden", "1".equals(p.get("IsHidden")) ? "0" : "1");
            return status("Success");
        });
        s.put("14/6", r -> {
            if (first(t("planning"), "ID", r.p("PlanningId")) == null) {
                return status("Fail");
            }
            t("planupdates").add(stamped(row("PlanningId", r.p("PlanningId"), "Description", r.p("PlanningDesc"),
                    "Datetime", now())));
            return status("Success");
        });
        s.put("14/7", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            int n = 1;
            for (Map<String, String> u : newest(where(t("planupdates"), "PlanningId", r.p("PlanningId")))) {
                out.add(row("RowNo", String.valueOf(n++), "PlanningId", u.get("PlanningId"),
                        "Description", u.get("Description"), "Datetime", u.get("Datetime")));
            }
            return out;
        });
        s.put("14/8", r -> likers(r.p("PlanningId")));
        s.put("14/9", r -> status(first(t("planning"), "ID", r.p("PlanningId")) == null ? "Fail" : "Success"));
        // recommendations by a user
        s.put("13/1", Public::organisationsOrRecommendations);
        s.put("13/2", Public::recommendOrJoin);
        // trails (message threads)
        s.put("24/6", r -> trail(r.p("MsgID")));
        // messages of a user to the leader: each opens its thread ("M" + ID) at once
        s.put("24/3", r -> {
            openThread(input("messages", r, "Message"));
            return status("Success");
        });
        s.put("24/0", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : page(newest(where(t("messages"), "UPID", r.p("UPID"))), r.page())) {
                out.add(row("MessageID", m.get("ID"), "Content", m.get("Content"), "ContentType", m.get("ContentType"),
                        "DateTime", when(m), "Trail", m.get("Trail")));
            }
            return out.isEmpty() ? StandIn.noRecord("MessageID", "Content", "ContentType", "DateTime", "Trail") : out;
        });
        s.put("24/13", r -> {
            addToTrail(r.p("MsgID"), r.p("UPID"), r.p("MsgType"), r.p("MsgText"), r.fileUrl, r.p("Source"));
            return status("Success");
        });
        // worker duty
        s.put("66/15", r -> {
            Map<String, String> u = Account.user(r.p("UPID"));
            Map<String, String> d = lastDuty(r.p("UPID"));
            String isWorker = u != null && isWorker(u.get("UPID")) ? "Yes" : "No";
            return list(row("Status", d != null && "5".equals(d.get("Mode")) ? "InDuty" : "OffDuty", "IsKaryakarta", isWorker));
        });
        s.put("66/5", r -> duty(r, "5"));
        s.put("66/6", r -> duty(r, "6"));
        s.put("66/4", r -> duty(r, "4"));
        // a worker's activity (Type=2) or report (Type=1), listed to the admin by Requestfor=68 Mode 4 / 3
        s.put("68/1", r -> {
            boolean report = r.p("Type").equals("1");
            t("reports").add(stamped(row("UPID", r.p("UPID"), "Mode", report ? "3" : "4", "Datetime", now(),
                    "ActivityType", report ? "Report" : r.p("ActivityType"), "ReportType", report ? r.p("ActivityType") : "",
                    "ContentText", r.p("ContentText"), "AttachementUrl", "", "AttType", "Text")));
            return status("Success");
        });
        for (String m : new String[] {"8", "9", "10", "11", "12", "13"}) {
            s.put("66/" + m, Public::dutyHistory);
        }
        // communication numbers of a user
        s.put("61/*", Public::communications);
        // citizen zone links
        s.put("29/1", r -> citizenZone());
        s.put("29/2", r -> {
            t("citizenzone").add(stamped(row("Id", StandIn.nextId("citizenzone"), "Text", r.p("Text"), "Url", r.p("Url"))));
            return citizenZone();
        });
        s.put("29/3", r -> {
            Map<String, String> z = first(t("citizenzone"), "Id", r.p("ID"));
            if (z != null) {
                z.put("Text", r.p("Text"));
                z.put("Url", r.p("Url"));
            }
            return citizenZone();
        });
        s.put("29/4", r -> {
            t("citizenzone").remove(first(t("citizenzone"), "Id", r.p("ID")));
            return citizenZone();
        });
        // charts of posts per subject and topic
        s.put("20/*", Public::chart);
        // galleries and press
        s.put("63/2", r -> orNone(page(newest(t("gallery")), r.page()), "AppId", "ContentType", "dateTime", "Type", "URL"));
        // the press history: releases (PressType 1) and conferences (2), not the inputs forwarded to the press (3)
        s.put("107/*", r -> {
            List<Map<String, String>> rows = new ArrayList<>(where(t("press"), "PressType", "1"));
            rows.addAll(where(t("press"), "PressType", "2"));
            return orNone(page(newest(rows), r.page()), "UniqueNo", "PressType", "PressReleaseDateTime", "URL");
        });
        // forthcoming conferences (press of the given type not yet past), each with the user's interest
        s.put("108/1", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Long today = StandIn.day(new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(new Date()));
            for (Map<String, String> p : where(t("press"), "PressType", r.p("PressType"))) {
                Long day = StandIn.day(p.get("ConferenceDate"));
                Map<String, String> i = interest(p.get("UniqueNo"), r.p("UserUPID"));
                if (day == null || day >= today) {
                    out.add(row("UPID", p.get("UPID"), "ConferenceDate", p.get("ConferenceDate") + " " + p.get("ConferenceTime"),
                            "UniqueNo", p.get("UniqueNo"), "IsInterested", i == null ? "0" : i.get("IsInterested")));
                }
            }
            return out;
        });
        // the user's interest in each conference of UniqueNo ("P1-P3")
        s.put("108/2", r -> {
            for (String no : r.p("UniqueNo").split("-")) {
                if (first(t("press"), "UniqueNo", no) == null) {
                    return status("Fail");
                }
            }
            for (String no : r.p("UniqueNo").split("-")) {
                Map<String, String> i = interest(no, r.p("UserUPID"));
                if (i == null) {
                    t("pressinterest").add(stamped(row("UniqueNo", no, "UserUPID", r.p("UserUPID"),
                            "IsInterested", r.p("IsInterested"))));
                } else {
                    i.put("IsInterested", r.p("IsInterested"));
                }
            }
            return status("Success");
        });
    }

    private static Map<String, String> interest(String uniqueNo, String upid) {
        return first(where(t("pressinterest"), "UserUPID", upid), "UniqueNo", uniqueNo);
    }

    // ------------------------------------------------------------ common input rows

    static String contentType(String v) {
        switch (v.trim()) {
            case "1": return "Text";
            case "2": return "Audio";
            case "3": return "Video";
            case "4": return "Image";
            case "5": return "Other";
            case "": return "Text";
            default: return v.trim();
        }
    }

    /** Stores what a user sends (text, media URL, subject, topic...) in a table and returns the row. */
    static Map<String, String> input(String table, Req r, String title) {
        String id = StandIn.nextId("input");
        String url = r.fileUrl != null ? r.fileUrl : r.p("contentUrl");
        String type = contentType(r.p("ContentType"));
        if (r.fileUrl != null && type.equals("Text")) {
            type = "Image";
        }
        Map<String, String> row = stamped(row("ID", id, "UPID", r.p("UPID"), "Content", r.p("Content"),
                "ContentType", type, "ContentUrl", url, "FileType", r.p("FileType"), "Source", sourceOf(r),
                "Language", r.p("Language"), "SubjectID", r.has("SubjectID") ? r.p("SubjectID") : r.p("SubjectId"),
                "TopicID", r.p("TopicId"), "via", r.p("via"), "Trail", "0", "Shortlisted", "No", "Hidden", "No",
                "Likes", "", "DateTime", now()));
        row.put("CommunicationNo", communication(title, row));
        t(table).add(row);
        return row;
    }

    private static String sourceOf(Req r) {
        String s = r.p("Source");
        return s.isEmpty() || s.equalsIgnoreCase("App") ? "App" : s;
    }

    /** Gives an input its communication number (kept in table communications). */
    static String communication(String title, Map<String, String> row) {
        String no = "C" + (100000 + Integer.parseInt(StandIn.nextId("communications")));
        t("communications").add(stamped(row("CommunicationNo", no, "PostId", row.get("ID"), "OnPost", title,
                "sender", row.get("UPID"), "Datetimes", now(), "IsForword", "0", "ForwordedId", "", "Title", title,
                "Responded", "No", "ForwordedDateTime", "", "Comment", row.getOrDefault("Content", ""))));
        return no;
    }

    private static void eventFields(Map<String, String> row, Req r) {
        row.put("Venue", r.p("Venue"));
        row.put("Date", r.p("Date1"));
        row.put("Time", r.p("Time"));
        row.put("Lat", r.p("Lat"));
        row.put("Long", r.p("Long"));
        row.put("Class", r.has("class") ? r.p("class") : r.p("Class"));
    }

    static Map<String, String> mine(String table, String id, String upid) {
        Map<String, String> row = first(t(table), "ID", id);
        return row != null && (upid.isEmpty() || upid.equalsIgnoreCase(row.get("UPID"))
                || "1".equals(userStatus(upid))) ? row : null;
    }

    private static String userStatus(String upid) {
        Map<String, String> u = Account.user(upid);
        return u == null ? "" : u.getOrDefault("Status", "");
    }

    static boolean has(Map<String, String> row, String col, String value) {
        return !value.isEmpty() && Arrays.asList(row.getOrDefault(col, "").split(",")).contains(value);
    }

    /** Adds a value to a comma list once; false if it was there. */
    static boolean addOnce(Map<String, String> row, String col, String value) {
        if (has(row, col, value)) {
            return false;
        }
        String v = row.getOrDefault(col, "");
        row.put(col, v.isEmpty() ? value : v + "," + value);
        return true;
    }

    static void toggle(Map<String, String> row, String col, String value) {
        if (!addOnce(row, col, value)) {
            List<String> l = new ArrayList<>(Arrays.asList(row.get(col).split(",")));
            l.remove(value);
            row.put(col, String.join(",", l));
        }
    }

    static String count(Map<String, String> row, String col) {
        String v = row.getOrDefault(col, "");
        return String.valueOf(v.isEmpty() ? 0 : v.split(",").length);
    }

    /** Like an item once: Success, Already Liked, or Fail for an unknown item. */
    static Object like(String table, String idParam, Req r) {
        Map<String, String> row = first(t(table), "ID", r.p(idParam));
        if (row == null) {
            return status("Fail");
        }
        return status(addOnce(row, "Likes", r.p("UPID")) ? "Success" : "Already Liked");
    }

    /** Tables of the items users and admins post; their IDs come from one counter. */
    static final String[] ITEMS = {"posts", "localproblems", "personal", "messages", "invitations", "invites",
        "appointments", "actions", "planning"};

    /** An item of any of the ITEMS tables by ID, or null. */
    static Map<String, String> item(String id) {
        for (String table : ITEMS) {
            Map<String, String> row = first(t(table), "ID", id);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The users who liked (or accepted) an item: Name, ProfilePic. */
    static Object likers(String id) {
        Map<String, String> row = item(id);
        List<Map<String, String>> out = new ArrayList<>();
        if (row != null && !row.getOrDefault("Likes", "").isEmpty()) {
            for (String u : row.get("Likes").split(",")) {
                out.add(row("Name", Account.name(u), "ProfilePic", Account.pic(u)));
            }
        }
        return out;
    }

    static String when(Map<String, String> row) {
        return StandIn.fmt(row, "dd MMM yyyy hh:mm a");
    }

    private static String subjectName(String id) {
        Map<String, String> s = first(t("subjects"), "id", id);
        return s == null ? id : s.get("name");
    }

    private static String topicName(String id) {
        Map<String, String> s = first(t("topics"), "id", id);
        return s == null ? id : s.get("name");
    }

    // ------------------------------------------------------------ Requestfor=1 subjects and topics

    private static Object subjectsTopics(Req r) {
        List<Map<String, String>> subjects = pick(t("subjects"), "id", "name");
        List<Map<String, String>> topics = pick(t("topics"), "id", "name");
        return list(row("Subject", Json.write(subjects), "Topic", Json.write(topics)));
    }

    // ------------------------------------------------------------ Requestfor=7 posts

    private static Map<String, String> postView(Map<String, String> p, String upid) {
        return row("PostID", p.get("ID"), "Content", p.get("Content"), "SubjectID", subjectName(p.get("SubjectID")),
                "SenderUPID", p.get("UPID"), "TopicID", topicName(p.get("TopicID")), "ContentType", p.get("ContentType"),
                "Profilepic", Account.pic(p.get("UPID")), "DeletePermision", p.get("UPID").equalsIgnoreCase(upid) ? "1" : "0",
                "ContentUrl", p.get("ContentUrl"), "Following", has(p, "Likes", upid) ? "Yes" : "No",
                "followCount", count(p, "Likes"), "PostDateTime", when(p), "Trail", p.get("Trail"),
                "FileType", p.get("FileType"));
    }

    private static Object posts(Req r) {
        List<Map<String, String>> rows = t("posts");
        String upid = r.p("UPID");
        if (r.has("fromdate")) {
            rows = StandIn.between(where(rows, "UPID", upid), r.p("fromdate"), r.p("todate"));
        } else {
            List<Map<String, String>> shown = new ArrayList<>();
            for (Map<String, String> p : rows) {
                if (!"Yes".equals(p.get("Hidden"))) {
                    shown.add(p);
                }
            }
            rows = shown;
        }
        String behave = r.p("Behave");
        if (!behave.isEmpty() && !behave.equalsIgnoreCase("pos") && !behave.equalsIgnoreCase("neg")
                && !behave.equalsIgnoreCase("all")) {
            rows = where(rows, "SubjectID", behave);
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : page(newest(rows), r.page())) {
            out.add(postView(p, upid));
        }
        return out.isEmpty() ? StandIn.noRecord(POST_KEYS) : out;
    }

    // Requestfor=20: share of posts per topic, for each subject.
    private static Object chart(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> s : t("subjects")) {
            List<Map<String, String>> ofSubject = where(t("posts"), "SubjectID", s.get("id"));
            List<Map<String, Object>> per = new ArrayList<>();
            for (Map<String, String> tp : t("topics")) {
                int n = where(ofSubject, "TopicID", tp.get("id")).size();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TopicName", tp.get("name"));
                m.put("Percentage", ofSubject.isEmpty() ? 0.0 : Math.round(1000.0 * n / ofSubject.size()) / 10.0);
                per.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("SubjectName", s.get("name"));
            m.put("ListPerTopic", per);
            out.add(m);
        }
        return out;
    }

    // ------------------------------------------------------------ Requestfor=10 local problems, actions

    private static Object localProblems(Req r) {
        String upid = r.p("UPID");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> p : t("localproblems")) {
            if (!"Yes".equals(p.get("Hidden"))) {
                rows.add(p);
            }
        }
        if (!r.p("PostID").isEmpty()) {
            rows = where(rows, "ID", r.p("PostID"));
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : page(newest(rows), r.page())) {
            out.add(row("SenderUPID", p.get("UPID"), "PostID", p.get("ID"), "ContentType", p.get("ContentType"),
                    "Content", p.get("Content"), "followCount", count(p, "Likes"), "PostDateTime", when(p),
                    "Following", has(p, "Likes", upid) ? "Yes" : "No", "ContentUrl", p.get("ContentUrl"),
                    "Profilepic", Account.pic(p.get("UPID")),
                    "ActionTaken", where(t("actions"), "PostID", p.get("ID")).isEmpty() ? "0" : p.get("ID"),
                    "DeletePermision", p.get("UPID").equalsIgnoreCase(upid) ? "1" : "0", "FileType", p.get("FileType"),
                    "Trail", p.get("Trail")));
        }
        return out.isEmpty() ? StandIn.noRecord(LOCAL_KEYS) : out;
    }

    // Requestfor=10 Mode=9: the admin tells of an action taken (PostID = the local problem, or empty).
    private static Object addAction(Req r) {
        Map<String, String> row = input("actions", r, "Action Taken");
        row.put("Action", r.has("Action") ? r.p("Action") : r.p("Content"));
        row.put("PostID", r.p("PostID"));
        row.put("Type", r.p("Type"));
        return status("Success");
    }

    private static Object actions(Req r, boolean ofLocalProblems) {
        String upid = r.p("UPID");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> a : t("actions")) {
            if (ofLocalProblems != a.getOrDefault("PostID", "").isEmpty()) {
                rows.add(a);
            }
        }
        if (ofLocalProblems && !r.p("PostID").isEmpty()) {
            rows = where(rows, "PostID", r.p("PostID"));
        }
        rows = StandIn.between(rows, r.p("fromdate"), r.p("todate"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> a : page(newest(rows), r.page())) {
            out.add(row("Profilepic", Account.pic(a.get("UPID")), "PostID", a.get("PostID").isEmpty() ? a.get("ID") : a.get("PostID"),
                    "Action", a.get("Action"), "ContentType", a.get("ContentType"), "ContentUrl", a.get("ContentUrl"),
                    "Datetime", when(a), "Name", Account.name(a.get("UPID")), "Following", has(a, "Likes", upid) ? "Yes" : "No",
                    "FollowCount", count(a, "Likes"), "FileType", a.get("FileType"), "ActionId", a.get("ID")));
        }
        return out.isEmpty() ? StandIn.noRecord(ACTION_KEYS) : out;
    }

    // ------------------------------------------------------------ Requestfor=2 personal problems

    private static Object personal(Req r) {
        List<Map<String, String>> rows = StandIn.between(where(t("personal"), "UPID", r.p("UPID")), r.p("Fromdate"), r.p("Todate"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : page(newest(rows), r.page())) {
            out.add(row("QueryID", p.get("ID"), "SenderUPID", p.get("UPID"), "Content", p.get("Content"),
                    "SubjectID", p.get("SubjectID"), "App_Id", p.getOrDefault("AppID", ""), "ContentType", p.get("ContentType"),
                    "profilepic", Account.pic(p.get("UPID")), "IsReply", "0".equals(p.get("Trail")) ? "No" : "Yes",
                    "Content_Url", p.get("ContentUrl"), "RequestDateTime", when(p), "Trail", p.get("Trail"),
                    "communicationno", p.get("CommunicationNo")));
        }
        return out.isEmpty() ? StandIn.noRecord(PERSONAL_KEYS) : out;
    }

    // DataUploadingforPRL.aspx (multipart): a file with its post, for the table its Requestfor names.
    private static Object upload(Req r) {
        String table;
        String title;
        switch (r.p("Requestfor")) {
            case "7": table = "posts"; title = "Public Post"; break;
            case "10": table = "localproblems"; title = "Local Problem"; break;
            case "24": table = "messages"; title = "Message"; break;
            default: table = "personal"; title = "Personal Problem"; break;
        }
        if (r.fileUrl == null) {
            return status("Fail");
        }
        Map<String, String> row = input(table, r, title);
        if (table.equals("messages")) {
            openThread(row);
        }
        return status("Success");
    }

    // ------------------------------------------------------------ Requestfor=6 invitations

    private static boolean expired(Map<String, String> row) {
        Long d = StandIn.day(row.getOrDefault("Date", ""));
        return d != null && d + 86_400_000L <= System.currentTimeMillis();
    }

    private static String eventDate(Map<String, String> row) {
        Long d = StandIn.day(row.getOrDefault("Date", ""));
        return d == null ? row.getOrDefault("Date", "") : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(d));
    }

    private static Object myInvitations(Req r, boolean expired) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> i : StandIn.between(where(t("invitations"), "UPID", r.p("UPID")), r.p("FrmDate"), r.p("ToDate"))) {
            if (expired(i) == expired) {
                rows.add(i);
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> i : page(newest(rows), r.page())) {
            out.add(row("ContentID", i.get("ID"), "Content", i.get("Content"), "Venue", i.get("Venue"), "Date", eventDate(i),
                    "Time", i.get("Time"), "AppID", r.p("AppID"), "Lat", i.get("Lat"), "Long", i.get("Long"),
                    "Accepted", count(i, "Likes"), "CurruntStatus", expired(i) ? "Expired" : "Active"));
        }
        return out.isEmpty() ? StandIn.noRecord(MY_INVITATION_KEYS) : out;
    }

    /** Mode 5: official invitations (posted by admins); Mode 6: general invitations of users. */
    private static Object invitations(Req r, boolean official) {
        String upid = r.p("UPID");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> i : t("invitations")) {
            boolean byAdmin = "ADMIN".equalsIgnoreCase(i.get("via"));
            if (byAdmin == official && !"Yes".equals(i.get("Hidden"))) {
                rows.add(i);
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> i : page(newest(rows), r.page())) {
            String accepted = i.get("UPID").equalsIgnoreCase(upid) ? "Owner" : has(i, "Likes", upid) ? "Yes" : "No";
            out.add(row("ContentID", i.get("ID"), "Content", i.get("Content"), "Venue", i.get("Venue"), "Date", eventDate(i),
                    "Time", i.get("Time"), "AppID", r.p("AppID"), "Lat", i.get("Lat"), "Long", i.get("Long"),
                    "ProfilePic", Account.pic(i.get("UPID")), "TotalAccepted", count(i, "Likes"), "Accepted", accepted,
                    "Requested_By", Account.name(i.get("UPID")), "PostedDatetime", when(i), "Trail", i.get("Trail")));
        }
        return out.isEmpty() ? StandIn.noRecord(INVITATION_KEYS) : out;
    }

    // Requestfor=26 Mode=4: my invitations (Class=I) or appointment requests (Class=A) to the leader.
    private static Object invites(Req r) {
        String table = r.p("Class").equalsIgnoreCase("A") ? "appointments" : "invites";
        List<Map<String, String>> rows = StandIn.between(where(t(table), "UPID", r.p("UPID")), r.p("fromdate"), r.p("todate"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> i : page(newest(rows), r.page())) {
            out.add(row("Id", i.get("ID"), "SenderUPID", i.get("UPID"), "ContentType", i.get("ContentType"),
                    "DateTime", i.get("Date"), "Url", i.get("ContentUrl"), "Content", i.get("Content"),
                    "profilepic", Account.pic(i.get("UPID")), "vanue", i.get("Venue"), "Trail", i.get("Trail"),
                    "communicationno", i.get("CommunicationNo"), "Time", i.get("Time")));
        }
        return out.isEmpty() ? StandIn.noRecord(INVITE_KEYS) : out;
    }

    // ------------------------------------------------------------ Requestfor=14 planning

    private static Object savePlan(Req r, Map<String, String> p) {
        if (p == null) {
            p = stamped(row("ID", StandIn.nextId("input"), "UPID", r.p("UPID"), "Likes", "", "IsHidden", "0"));
            t("planning").add(p);
        }
        for (String k : new String[] {"PlanningName", "PlanningDesc", "Beneficiaries"}) {
            if (r.has(k)) {
                p.put(k, r.p(k));
            }
        }
        if (r.fileUrl != null) {
            p.put("PlanningPic", r.fileUrl);
        } else if (r.has("PlanningPic")) {
            p.put("PlanningPic", r.p("PlanningPic"));
        }
        p.putIfAbsent("PlanningPic", "");
        return status("Success");
    }

    private static Object plans(Req r) {
        String upid = r.p("UPID");
        boolean adminView = "1".equals(userStatus(upid)) || "2".equals(userStatus(upid));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> p : t("planning")) {
            if (adminView || !"1".equals(p.get("IsHidden"))) {
                rows.add(p);
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : page(newest(rows), r.page())) {
            out.add(row("PlanningPic", p.get("PlanningPic"), "PlanningDesc", p.get("PlanningDesc"),
                    "Beneficiaries", p.get("Beneficiaries"), "NoOfIntrest", count(p, "Likes"),
                    "Intrested", p.get("UPID").equalsIgnoreCase(upid) ? "Owner" : has(p, "Likes", upid) ? "Yes" : "No",
                    "PlanningName", p.get("PlanningName"), "PlanningId", p.get("ID"),
                    "IsUpdates", where(t("planupdates"), "PlanningId", p.get("ID")).isEmpty() ? "0" : "1",
                    "IsHidden", p.get("IsHidden")));
        }
        return out.isEmpty() ? StandIn.noRecord(PLAN_KEYS) : out;
    }

    // ------------------------------------------------------------ Requestfor=13 organisations, recommendations

    // Mode=1: WhoJoined=O my recommendations; WhoJoined=I the organisations I can join.
    private static Object organisationsOrRecommendations(Req r) {
        if (r.p("WhoJoined").equalsIgnoreCase("O")) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> x : newest(where(t("recommendations"), "UPID", r.p("UPID")))) {
                out.add(row("Name", x.get("Name"), "MobileNo", x.get("Mobile"), "Address", x.get("address"),
                        "RecommendBy", Account.name(x.get("UPID"))));
            }
            return out.isEmpty() ? StandIn.noRecord("Name", "MobileNo", "Address", "RecommendBy") : out;
        }
        return Admin.joinList(r.p("UPID"));
    }

    // Mode=2: WhoJoined=O recommend a person; WhoJoined=I join organisations (Id = ids).
    private static Object recommendOrJoin(Req r) {
        if (r.p("WhoJoined").equalsIgnoreCase("I")) {
            return Admin.join(r.p("UPID"), r.p("Id"));
        }
        for (Map<String, String> x : where(t("recommendations"), "UPID", r.p("UPID"))) {
            if (x.get("Mobile").equals(r.p("Mobile")) && !r.p("Mobile").isEmpty()) {
                return status("Already Join");
            }
        }
        Map<String, String> x = stamped(row("ID", StandIn.nextId("recommendations"), "UPID", r.p("UPID"),
                "OrganizationId", r.p("Id"), "Name", r.p("Name"), "Mobile", r.p("Mobile"), "address",
                r.has("address") ? r.p("address") : r.p("Address"), "email", r.p("email"), "DateTime", now()));
        t("recommendations").add(x);
        return status("Success");
    }

    // ------------------------------------------------------------ Requestfor=24 trails

    static Object trail(String msgId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : where(t("trail"), "MsgID", msgId)) {
            out.add(row("MessageID", m.get("ID"), "ByUSer", Account.name(m.get("UPID")), "SenderUpid", m.get("UPID"),
                    "MessageType", m.get("MessageType"), "DateTime", when(m), "profilepic", Account.pic(m.get("UPID")),
                    "FileUrl", m.get("FileUrl"), "NewReply", m.get("NewReply"), "MessageContent", m.get("MessageContent"),
                    "Source", m.get("Source")));
        }
        return out.isEmpty() ? StandIn.noRecord(TRAIL_KEYS) : out;
    }

    /** Starts the thread of an item with the item itself as its first message. */
    static void openThread(Map<String, String> item) {
        item.put("Trail", "M" + item.get("ID"));
        addToTrail(item.get("Trail"), item.get("UPID"), item.get("ContentType"), item.get("Content"), item.get("ContentUrl"),
                item.get("Source"));
    }

    static void addToTrail(String msgId, String upid, String type, String text, String fileUrl, String source) {
        String mt = type.isEmpty() || type.equalsIgnoreCase("T") ? "Text" : type.equalsIgnoreCase("A") ? "Audio"
                : type.equalsIgnoreCase("V") ? "Video" : type;
        t("trail").add(stamped(row("ID", StandIn.nextId("trail"), "MsgID", msgId, "UPID", upid, "MessageType", mt,
                "MessageContent", text, "FileUrl", fileUrl == null ? "" : fileUrl, "NewReply", "1",
                "Source", source.isEmpty() ? "App" : source)));
    }

    // ------------------------------------------------------------ Requestfor=66 worker duty

    static boolean isWorker(String upid) {
        for (Map<String, String> m : where(t("orgmembers"), "UPID", upid)) {
            Map<String, String> org = first(t("organisations"), "ID", m.get("OrgID"));
            if (org != null && org.getOrDefault("IdToHit", "").toLowerCase().contains("karyakarta")
                    || org != null && org.getOrDefault("IdToHit", "").toLowerCase().contains("karykarta")) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> lastDuty(String upid) {
        Map<String, String> last = null;
        for (Map<String, String> d : where(t("duty"), "UPID", upid)) {
            if (!"4".equals(d.get("Mode"))) {
                last = d;
            }
        }
        return last;
    }

    private static Object duty(Req r, String mode) {
        Map<String, String> last = lastDuty(r.p("UPID"));
        if (!mode.equals("4") && last != null && last.get("Mode").equals(mode)) {
            return status(mode.equals("5") ? "InDuty" : "OffDuty");
        }
        t("duty").add(stamped(row("ID", StandIn.nextId("duty"), "UPID", r.p("UPID"), "Mode", mode, "Date_time", now())));
        return status("Success");
    }

    /** Modes 8..11 history of duty marks: 11 in/off work, 10 please-talk; 8/9 a user's own; filters 12 off work, 13 in work. */
    private static Object dutyHistory(Req r) {
        String mode = r.p("Mode");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> d : t("duty")) {
            boolean talk = "4".equals(d.get("Mode"));
            boolean own = mode.equals("8") || mode.equals("9");
            if (own && !d.get("UPID").equalsIgnoreCase(r.p("UPID"))) {
                continue;
            }
            if (mode.equals("10") && !talk || mode.equals("11") && talk || mode.equals("9") && talk
                    || mode.equals("8") && !talk) {
                continue;
            }
            if (mode.equals("12") || mode.equals("13")) {
                Map<String, String> last = lastDuty(d.get("UPID"));
                if (last != d || !(mode.equals("13") ? "5" : "6").equals(d.get("Mode"))
                        || r.p("FilterType").equals("4") && !d.get("UPID").equalsIgnoreCase(r.p("filterparameter1"))) {
                    continue;
                }
            }
            rows.add(d);
        }
        if (!mode.equals("12") && !mode.equals("13")) {
            rows = StandIn.between(rows, r.p("fromdate"), r.p("todate"));
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> d : page(newest(rows), r.page())) {
            String st = "5".equals(d.get("Mode")) ? "InDuty" : "6".equals(d.get("Mode")) ? "OffDuty" : "PleaseTalk";
            Map<String, String> u = Account.user(d.get("UPID"));
            out.add(row("ProfilePic", Account.pic(d.get("UPID")), "UserName", Account.name(u), "Date_time", d.get("Date_time"),
                    "status", st, "UPID", d.get("UPID"), "Id", d.get("ID"), "PhoneNumber", u == null ? "" : u.get("Mob")));
        }
        return out.isEmpty() ? StandIn.noRecord("ProfilePic", "UserName", "Date_time", "status", "UPID", "Id", "PhoneNumber") : out;
    }

    // ------------------------------------------------------------ Requestfor=61 communication numbers

    static final String[] COMM_KEYS = {"PostId", "CommunicationNo", "OnPost", "Datetimes", "IsForword", "ForwordedId",
        "Title", "Responded", "ForwordedDateTime", "Comment"};

    private static Object communications(Req r) {
        List<Map<String, String>> rows = t("communications");
        if (!r.p("sender").isEmpty()) {
            rows = where(rows, "sender", r.p("sender"));
        }
        if (!r.p("comno").isEmpty()) {
            rows = where(rows, "CommunicationNo", r.p("comno"));
        }
        if (!r.p("postid").isEmpty()) {
            rows = where(rows, "PostId", r.p("postid"));
        }
        if (r.p("Mode").equals("5")) {
            List<Map<String, String>> fwd = new ArrayList<>();
            for (Map<String, String> c : rows) {
                if ("1".equals(c.get("IsForword"))) {
                    fwd.add(c);
                }
            }
            rows = fwd;
        }
        rows = StandIn.between(rows, r.p("fromdate"), r.p("todate"));
        return orNone(page(newest(rows), r.page()), COMM_KEYS);
    }

    // ------------------------------------------------------------ Requestfor=29 citizen zone

    private static Object citizenZone() {
        return orNone(t("citizenzone"), "Text", "Url", "Id");
    }
}
