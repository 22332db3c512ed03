/*
 * Stand-in for the app's web backend: the utility module and small services (friend groups, friend and
 * tracking requests, key codes, blocked users, notification destination, QR web login, leaders,
 * recommendations to leaders, calendar counts, call options, booth messages, Janta TV sessions, conference calls).
 * Tables: friendgroups, groupmembers, friends (UPID -> RecUPID, ReqType, Status, KeyCode), blocked,
 * leaders (seed), following, recommendations (+ AppID), qrlogins, boothmessages, conferences.
 */
package standin;

import static standin.StandIn.first;
import static standin.StandIn.list;
import static standin.StandIn.newest;
import static standin.StandIn.now;
import static standin.StandIn.page;
import static standin.StandIn.row;
import static standin.StandIn.stamped;
import static standin.StandIn.status;
import static standin.StandIn.t;
import static standin.StandIn.where;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Utility {

    private Utility() {
    }

    static void register() {
        Map<String, StandIn.Handler> s = StandIn.SERVICE;
        // friend groups
        s.put("34/1", r -> groups(r));
        s.put("34/2", r -> {
            groups(r);
            for (Map<String, String> g : where(t("friendgroups"), "UPID", r.p("UPID"))) {
                if (g.get("GroupName").equalsIgnoreCase(r.p("GroupName"))) {
                    return list(row("Status", "Already Added Group", "ID", g.get("GroupId")));
                }
            }
            Map<String, String> g = stamped(row("GroupId", StandIn.nextId("friendgroups"), "UPID", r.p("UPID"),
                    "GroupName", r.p("GroupName"), "PublicFigure", "0", "GroupStatus", "0"));
            t("friendgroups").add(g);
            return list(row("Status", "Success", "ID", g.get("GroupId")));
        });
        s.put("34/3", r -> {
            Map<String, String> g = ownGroup(r);
            if (g == null) {
                return status("Fail");
            }
            if ("1".equals(g.get("GroupStatus"))) {
                return status("Fail (Can not Delete Default Group)");
            }
            t("friendgroups").remove(g);
            t("groupmembers").removeAll(where(t("groupmembers"), "GroupId", g.get("GroupId")));
            return status("Success");
        });
        s.put("34/4", r -> {
            Map<String, String> g = ownGroup(r);
            if (g == null) {
                return status("Fail");
            }
            if ("1".equals(g.get("GroupStatus"))) {
                return status("Fail.(Can not Edit Default Group)");
            }
            g.put("GroupName", r.p("GroupName"));
            return status("Success");
        });
        s.put("34/5", r -> {
            Map<String, String> g = ownGroup(r);
            if (g == null) {
                return status("Fail");
            }
            g.put("PublicFigure", r.p("Public"));
            return status("Success");
        });
        // friend and tracking requests
        s.put("35/1", Utility::sendRequests);
        s.put("35/20", Utility::requests);
        s.put("35/5", r -> {
            Map<String, String> f = pending(r.p("RecUPID"), r.p("UPID"), r.p("ReqType"));
            if (f == null) {
                Map<String, String> done = relation(r.p("RecUPID"), r.p("UPID"), r.p("ReqType"));
                return status(done != null && "Accepted".equals(done.get("Status")) ? "Already Added" : "Fail");
            }
            f.put("Status", "Accepted");
            for (String g : r.p("GRPID").split(",")) {
                if (!g.trim().isEmpty()) {
                    addToGroup(g.trim(), f.get("UPID"));
                }
            }
            return status("Success");
        });
        // 6 (a request I received) and 21 (one I sent): the request between the two goes, whoever sent it
        s.put("35/6", r -> {
            Map<String, String> f = relation(r.p("RecUPID"), r.p("UPID"), r.p("ReqType"));
            if (f == null) {
                f = relation(r.p("UPID"), r.p("RecUPID"), r.p("ReqType"));
            }
            return status(t("friends").remove(f) ? "Success" : "Fail");
        });
        s.put("35/21", s.get("35/6"));
        s.put("35/7", r -> {
            Map<String, String> f = pending(r.p("RecUPID"), r.p("UPID"), r.p("ReqType"));
            if (f != null) {
                f.put("Status", "Rejected");
                return status("Success");
            }
            for (Map<String, String> x : between(r.p("UPID"), r.p("RecUPID"))) {
                t("friends").remove(x);
            }
            if (first(blockedBy(r.p("UPID")), "RecUPID", r.p("RecUPID")) == null) {
                t("blocked").add(stamped(row("UPID", r.p("UPID"), "RecUPID", upid(r.p("RecUPID")))));
            }
            return status("Success");
        });
        s.put("35/9", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : where(t("groupmembers"), "GroupId", r.p("RecUPID"))) {
                out.add(row("UserName", Account.name(m.get("UPID")), "RecUPID", m.get("UPID")));
            }
            // the empty group in the spelling both readers take for it (utlityAuthroizeToTrackUserList: "NoRecord")
            return out.isEmpty() ? list(row("UserName", "NoRecord", "RecUPID", "NoRecord")) : out;
        });
        // Mode 10 with ReqType 1 (settings' "who can track me") or, from the tracker's own lists, ReqType 10
        // ("whom I can track", whomeIcanTrakMe) and 11 ("who tracks me", whomeTrackMe)
        s.put("35/10", r -> trackers(r, r.p("ReqType").equals("10") ? "11" : "10"));
        s.put("35/11", r -> trackers(r, "11"));
        s.put("35/12", r -> removeTracking(r, true));
        s.put("35/13", r -> removeTracking(r, false));
        s.put("35/14", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> b : blockedBy(r.p("UPID"))) {
                out.add(row("Status", "Blocked", "RecUPID", b.get("RecUPID"), "UserName", Account.name(b.get("RecUPID")),
                        "ProfilePic", Account.pic(b.get("RecUPID"))));
            }
            return out.isEmpty() ? StandIn.noRecord("Status", "RecUPID", "UserName", "ProfilePic") : out;
        });
        s.put("35/15", r -> {
            for (String id : r.p("RecUPID").split(",")) {
                Map<String, String> b = first(blockedBy(r.p("UPID")), "RecUPID", upid(id.trim()));
                t("blocked").remove(b);
            }
            return status("Success");
        });
        s.put("35/16", Utility::keyCodes);
        s.put("35/17", r -> {
            Map<String, String> f = relation(r.p("RecUPID"), r.p("UPID"), "1");
            if (f == null) {
                return StandIn.noRecord("RecUPID", "UserName", "Status");
            }
            f.put("KeyCode", r.p("ReqType"));
            return keyCodes(r);
        });
        s.put("35/22", r -> {
            boolean any = false;
            for (String id : r.p("RecUPID").split("[,~]")) {
                String other = upid(id.trim());
                if (other.isEmpty() || other.equalsIgnoreCase(r.p("UPID"))) {
                    continue;
                }
                Map<String, String> f = relation(other, r.p("UPID"), "1");
                if (f == null) {
                    f = stamped(row("UPID", other, "RecUPID", r.p("UPID"), "ReqType", "1", "DateTime", now()));
                    t("friends").add(f);
                }
                f.put("Status", "Accepted");
                any = true;
            }
            return status(any ? "Success" : "Fail");
        });
        // recommendations to leaders (Recommend): the form (Public's 13/2) or contacts' "number~name" pairs,
        // each kept with the leader's AppID
        StandIn.Handler recommendOrJoin = s.get("13/2");
        s.put("13/2", r -> {
            if (r.p("WhoJoined").equalsIgnoreCase("I")) {
                return recommendOrJoin.handle(r);
            }
            if (!r.p("Name").contains("~")) {
                int before = t("recommendations").size();
                Object answer = recommendOrJoin.handle(r);
                if (t("recommendations").size() > before) {
                    t("recommendations").get(before).put("AppID", r.p("AppID"));
                }
                return answer;
            }
            String result = "Already Join";
            for (String pair : r.p("Name").split(",")) {
                String[] numberName = pair.split("~", 2);
                String mobile = numberName[0].replaceAll("[^0-9]", "");
                mobile = mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile;
                if (mobile.isEmpty() || recommended(r.p("UPID"), r.p("AppID"), mobile) != null) {
                    continue;
                }
                t("recommendations").add(stamped(row("ID", StandIn.nextId("recommendations"), "UPID", r.p("UPID"),
                        "AppID", r.p("AppID"), "OrganizationId", r.p("OrganizationId"),
                        "Name", numberName.length > 1 ? numberName[1].trim() : "", "Mobile", mobile,
                        "address", r.p("Address"), "email", r.p("Email"), "DateTime", now())));
                result = "Success";
            }
            return status(result);
        });
        // the leaders I recommended people to, with how many
        s.put("13/5", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, String> x : where(t("recommendations"), "UPID", r.p("UPID"))) {
                if (first(t("leaders"), "AppId", x.getOrDefault("AppID", "")) != null) {
                    counts.merge(x.get("AppID"), 1, Integer::sum);
                }
            }
            List<Map<String, String>> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Map<String, String> l = first(t("leaders"), "AppId", e.getKey());
                out.add(row("AppId", l.get("AppId"), "Name", l.get("Name"), "ProfilePic", l.getOrDefault("ProfilePic", ""),
                        "RecommandCount", String.valueOf(e.getValue())));
            }
            return out.isEmpty() ? StandIn.noRecord("AppId", "Name", "ProfilePic", "RecommandCount") : out;
        });
        // the people I recommended to one leader (AppID), 20 a page
        s.put("13/6", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            List<Map<String, String>> mine = new ArrayList<>();
            for (Map<String, String> x : newest(where(t("recommendations"), "UPID", r.p("UPID")))) {
                if (r.p("AppID").equalsIgnoreCase(x.getOrDefault("AppID", ""))) {
                    mine.add(x);
                }
            }
            for (Map<String, String> x : page(mine, r.page())) {
                out.add(row("Address", x.get("address"), "Date", x.get("DateTime"), "Email", x.get("email"),
                        "MobileNo", x.get("Mobile"), "profilepic", Account.pic(x.get("Mobile")), "Name", x.get("Name")));
            }
            return out.isEmpty() ? StandIn.noRecord("Address", "Date", "Email", "MobileNo", "profilepic", "Name") : out;
        });
        // settings
        s.put("56/2", r -> {
            Map<String, String> u = Account.user(r.p("UPID"));
            if (u == null) {
                return status("Fail");
            }
            u.put("NotifySource", r.p("Source"));
            return status("Success");
        });
        s.put("58/2", r -> {
            if (r.p("QrCode").trim().isEmpty() || Account.user(r.p("upid")) == null) {
                return status("Fail");
            }
            t("qrlogins").add(stamped(row("QrCode", r.p("QrCode"), "UPID", r.p("upid"), "pagename", r.p("pagename"),
                    "DateTime", now())));
            return status("Success");
        });
        // leaders (other representatives' apps) a user follows
        s.put("62/5", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> f : where(t("following"), "UPID", r.p("UPID"))) {
                Map<String, String> l = first(t("leaders"), "AppId", f.get("AppId"));
                if (l != null) {
                    out.add(row("AppId", l.get("AppId"), "Name", l.get("Name"), "AppType", l.getOrDefault("AppType", ""),
                            "AppName", l.getOrDefault("AppName", ""), "IsFollowing", "Yes", "ProfilePic", l.getOrDefault("ProfilePic", "")));
                }
            }
            return out.isEmpty() ? StandIn.noRecord("AppId", "Name", "AppType", "AppName", "IsFollowing", "ProfilePic") : out;
        });
        s.put("62/6", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> l : t("leaders")) {
                if (l.get("Name").toLowerCase().startsWith(r.p("Search").toLowerCase())
                        || r.p("Search").length() >= 3 && l.get("Name").toLowerCase().contains(r.p("Search").toLowerCase())) {
                    boolean following = false;
                    for (Map<String, String> f : where(t("following"), "UPID", r.p("UPID"))) {
                        following |= f.get("AppId").equals(l.get("AppId"));
                    }
                    out.add(row("App_Id", l.get("AppId"), "Personal_Image", l.getOrDefault("ProfilePic", ""), "name", l.get("Name"),
                            "Following", following ? "Yes" : "No"));
                }
            }
            return out.isEmpty() ? StandIn.noRecord("App_Id", "Personal_Image", "name", "Following") : out;
        });
        s.put("62/4", r -> {
            for (Map<String, String> f : where(t("following"), "UPID", r.p("UPID"))) {
                if (f.get("AppId").equals(r.p("AppID"))) {
                    t("following").remove(f);
                    return list(row("Message", "Successfully Removed"));
                }
            }
            t("following").add(stamped(row("UPID", r.p("UPID"), "AppId", r.p("AppID"))));
            return list(row("Message", "Successfully shown an Intrest"));
        });
        // calendar
        s.put("59/*", Utility::month);
        // the birthdays of a day (any year), as the calendar's month counts give them
        s.put("60/*", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> u : t("users")) {
                Long dob = StandIn.day(u.getOrDefault("Dob", ""));
                Calendar c = Calendar.getInstance();
                if (dob == null || !"1".equals(u.get("Verified"))) {
                    continue;
                }
                c.setTimeInMillis(dob);
                if (String.valueOf(c.get(Calendar.DAY_OF_MONTH)).equals(r.p("Day").replaceFirst("^0+", ""))
                        && String.valueOf(c.get(Calendar.MONTH) + 1).equals(r.p("Month").replaceFirst("^0+", ""))) {
                    out.add(Admin.inputRow("12", row("UPID", u.get("UPID"), "ID", u.get("UPID"), "ContentType", "1",
                            "Content", "Birthday of " + Account.name(u), "Date", u.get("Dob"), "Trail", "0"), ""));
                }
            }
            return out.isEmpty() ? StandIn.noRecord(Admin.INPUT_KEYS) : out;
        });
        // call options for a user (IVR / phone)
        s.put("42/*", r -> {
            Map<String, String> u = Account.user(r.p("Upid"));
            Map<String, String> admin = Account.admin();
            if (u == null) {
                return list(row("Status", "false", "PriNo", "", "UserNo", "", "password", "", "MobileValidate", "fail"));
            }
            return list(row("Status", "true", "PriNo", admin == null ? "" : admin.get("Mob"), "UserNo", u.get("Mob"),
                    "password", "", "MobileValidate", u.get("Mob").length() >= 10 ? "Success" : "fail"));
        });
        // booth message to the leader, Janta TV session, conference calls
        s.put("45/1", r -> {
            t("boothmessages").add(stamped(row("UPID", r.p("SenderUPID"), "Requestunder", r.p("Requestunder"),
                    "Type", r.p("Type"), "MessageText", r.p("MessageText"), "DateTime", now())));
            return status("Success");
        });
        s.put("55/*", r -> {
            List<Map<String, String>> gone = new ArrayList<>();
            for (Map<String, String> x : where(t("sessions"), "UPID", r.p("UPID"))) {
                if (x.get("Title").equals(r.p("UnID"))) {
                    gone.add(x);
                }
            }
            t("sessions").removeAll(gone);
            return status(gone.isEmpty() ? "Fail" : "Success");
        });
        s.put("73/*", Utility::conference);
        s.put("74/*", r -> {
            t("conferences").add(stamped(row("Number", r.p("confid"), "UPID", r.p("userupid"), "Request", "Join",
                    "Status", "Pending")));
            return status("Success");
        });
        s.put("75/*", r -> {
            for (Map<String, String> c : where(t("conferences"), "Number", r.p("confid"))) {
                if (c.get("UPID").equalsIgnoreCase(r.p("userupid")) && "Join".equals(c.get("Request"))) {
                    c.put("Status", r.p("mode").equals("9") ? "Permitted" : "Denied");
                }
            }
            return status("Success");
        });
    }

    /** A UPID from a UPID or mobile number (the app sends phone numbers as RecUPID). */
    static String upid(String id) {
        Map<String, String> u = Account.user(id);
        if (u != null) {
            return u.get("UPID");
        }
        String digits = id.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : id;
    }

    // ------------------------------------------------------------ friend groups

    /** Requestfor=34 Mode=1: a user's groups; every user has a default group. */
    static Object groups(Req r) {
        List<Map<String, String>> mine = where(t("friendgroups"), "UPID", r.p("UPID"));
        if (mine.isEmpty() && Account.user(r.p("UPID")) != null) {
            t("friendgroups").add(stamped(row("GroupId", StandIn.nextId("friendgroups"), "UPID", r.p("UPID"),
                    "GroupName", "Friends", "PublicFigure", "0", "GroupStatus", "1")));
            mine = where(t("friendgroups"), "UPID", r.p("UPID"));
        }
        List<Map<String, String>> out = StandIn.pick(mine, "GroupId", "GroupName", "PublicFigure", "GroupStatus");
        return out.isEmpty() ? StandIn.noRecord("GroupId", "GroupName", "PublicFigure", "GroupStatus") : out;
    }

    private static Map<String, String> ownGroup(Req r) {
        Map<String, String> g = first(t("friendgroups"), "GroupId", r.p("GroupId"));
        return g != null && g.get("UPID").equalsIgnoreCase(r.p("UPID")) ? g : null;
    }

    private static void addToGroup(String groupId, String upid) {
        for (Map<String, String> m : where(t("groupmembers"), "GroupId", groupId)) {
            if (m.get("UPID").equalsIgnoreCase(upid)) {
                return;
            }
        }
        t("groupmembers").add(stamped(row("GroupId", groupId, "UPID", upid)));
    }

    private static Map<String, String> recommended(String upid, String appId, String mobile) {
        for (Map<String, String> x : where(t("recommendations"), "UPID", upid)) {
            if (appId.equalsIgnoreCase(x.getOrDefault("AppID", "")) && mobile.equals(x.get("Mobile"))) {
                return x;
            }
        }
        return null;
    }

    // ------------------------------------------------------------ requests

    private static Map<String, String> relation(String from, String to, String type) {
        for (Map<String, String> f : t("friends")) {
            if (f.get("UPID").equalsIgnoreCase(upid(from)) && f.get("RecUPID").equalsIgnoreCase(upid(to))
                    && (type.isEmpty() || type.equals(f.get("ReqType")))) {
                return f;
            }
        }
        return null;
    }

    private static Map<String, String> pending(String from, String to, String type) {
        Map<String, String> f = relation(from, to, type);
        return f != null && "Pending".equals(f.get("Status")) ? f : null;
    }

    private static List<Map<String, String>> between(String a, String b) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> f : t("friends")) {
            if (f.get("UPID").equalsIgnoreCase(upid(a)) && f.get("RecUPID").equalsIgnoreCase(upid(b))
                    || f.get("UPID").equalsIgnoreCase(upid(b)) && f.get("RecUPID").equalsIgnoreCase(upid(a))) {
                out.add(f);
            }
        }
        return out;
    }

    private static List<Map<String, String>> blockedBy(String upid) {
        return where(t("blocked"), "UPID", upid);
    }

    // Requestfor=35 Mode=1: send requests to users given by UPID or phone number.
    private static Object sendRequests(Req r) {
        String me = r.p("UPID");
        List<Map<String, String>> out = new ArrayList<>();
        for (String id : r.p("RecUPID").split("[,~]")) {
            String other = upid(id.trim());
            if (other.isEmpty()) {
                continue;
            }
            String result;
            if (Account.user(other) == null || other.equalsIgnoreCase(me)
                    || first(blockedBy(other), "RecUPID", me) != null) {
                result = "Fail";
            } else if (relation(me, other, r.p("ReqType")) != null) {
                result = "Already Sent Request.";
            } else {
                t("friends").add(stamped(row("UPID", me, "RecUPID", other, "ReqType", r.p("ReqType"), "Status", "Pending",
                        "DateTime", now())));
                result = "Success";
            }
            out.add(row("Status", result));
        }
        return out.isEmpty() ? status("Fail") : out;
    }

    // Requestfor=35 Mode=20: requests I sent (SendBy 0: no Accept button) and received (SendBy 1) of a type.
    private static Object requests(Req r) {
        String me = r.p("UPID");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> f : newest(t("friends"))) {
            if (f.get("ReqType").equals(r.p("ReqType")) && !"Rejected".equals(f.get("Status"))
                    && (f.get("UPID").equalsIgnoreCase(me) || f.get("RecUPID").equalsIgnoreCase(me))) {
                rows.add(f);
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> f : page(rows, r.page())) {
            boolean sent = f.get("UPID").equalsIgnoreCase(me);
            String other = sent ? f.get("RecUPID") : f.get("UPID");
            out.add(row("RecUPID", other, "UserName", Account.name(other), "Status", f.get("Status"), "SendBy", sent ? "0" : "1",
                    "DateTime", f.get("DateTime"), "ProfilePic", Account.pic(other)));
        }
        return out.isEmpty() ? StandIn.noRecord("RecUPID", "UserName", "Status", "SendBy", "DateTime", "ProfilePic") : out;
    }

    /** Requestfor=35 Mode=16 (and the answer to an edit, Mode=17): the key codes of the users who may track me. */
    private static Object keyCodes(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> f : where(t("friends"), "RecUPID", r.p("UPID"))) {
            if ("1".equals(f.get("ReqType")) && "Accepted".equals(f.get("Status"))) {
                out.add(row("RecUPID", f.get("UPID"), "UserName", Account.name(f.get("UPID")),
                        "Status", f.getOrDefault("KeyCode", "")));
            }
        }
        return out.isEmpty() ? StandIn.noRecord("RecUPID", "UserName", "Status") : out;
    }

    /** 10: users who may track me (I accepted their tracking request); 11: users I may track (settings headers). */
    private static Object trackers(Req r, String which) {
        String me = r.p("UPID");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> f : t("friends")) {
            if ("1".equals(f.get("ReqType")) && "Accepted".equals(f.get("Status"))
                    && (which.equals("10") ? f.get("RecUPID") : f.get("UPID")).equalsIgnoreCase(me)) {
                rows.add(f);
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> f : page(rows, r.page())) {
            String other = which.equals("10") ? f.get("UPID") : f.get("RecUPID");
            out.add(row("RecUPID", other, "UserName", Account.name(other), "Status", f.get("Status"),
                    "ProfilePic", Account.pic(other)));
        }
        return out.isEmpty() ? StandIn.noRecord("RecUPID", "UserName", "Status", "ProfilePic") : out;
    }

    /** 12: stop letting a user track me; 13: stop tracking a user. */
    private static Object removeTracking(Req r, boolean tracksMe) {
        Map<String, String> f = tracksMe ? relation(r.p("RecUPID"), r.p("UPID"), "1") : relation(r.p("UPID"), r.p("RecUPID"), "1");
        return status(f != null && t("friends").remove(f) ? "Success" : "Fail");
    }

    // ------------------------------------------------------------ calendar

    // Requestfor=59: per day of a month, the number of birthdays, appointments, invitations, public events.
    private static Object month(Req r) {
        int month;
        int year;
        try {
            month = Integer.parseInt(r.p("Month").trim());
            year = Integer.parseInt(r.p("Year").trim());
        } catch (NumberFormatException e) {
            return new ArrayList<>();
        }
        Map<Integer, int[]> days = new LinkedHashMap<>();
        countDays(days, t("users"), "Dob", month, -1, 0);
        countDays(days, t("appointments"), "Date", month, year, 1);
        countDays(days, t("invites"), "Date", month, year, 2);
        countDays(days, t("invitations"), "Date", month, year, 3);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : days.entrySet()) {
            int[] c = e.getValue();
            out.add(row("Day", String.valueOf(e.getKey()), "Total", String.valueOf(c[0] + c[1] + c[2] + c[3]),
                    "BirthdayActivity", String.valueOf(c[0]), "AppointmentActivity", String.valueOf(c[1]),
                    "InvitaionActivity", String.valueOf(c[2]), "PublicActivity", String.valueOf(c[3])));
        }
        return out;
    }

    private static void countDays(Map<Integer, int[]> days, List<Map<String, String>> rows, String col, int month, int year,
            int slot) {
        for (Map<String, String> x : rows) {
            Long d = StandIn.day(x.getOrDefault(col, ""));
            if (d == null || slot == 0 && !"1".equals(x.get("Verified"))) {
                continue;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(d);
            if (c.get(Calendar.MONTH) + 1 == month && (year < 0 || c.get(Calendar.YEAR) == year)) {
                days.computeIfAbsent(c.get(Calendar.DAY_OF_MONTH), k -> new int[4])[slot]++;
            }
        }
    }

    // Requestfor=73 ID=600: a conference number for a call to users or groups; each gets a session row.
    private static Object conference(Req r) {
        String number = "7" + (100000 + Integer.parseInt(StandIn.nextId("conferencenumbers")));
        String type = r.p("typeofuser").toUpperCase().startsWith("G") ? "G" : "U";
        java.util.Set<String> who = Tracking.members(type, r.p("idlist"));
        if (who.isEmpty()) {
            return status("Fail");
        }
        String caller = Account.name(r.p("userupid"));
        for (String u : who) {
            t("sessions").add(stamped(row("UPID", u, "Title", number, "Name", caller, "Type", r.p("calltype"),
                    "Code", r.p("callingcode"), "Datetime", now(), "ID", "600")));
        }
        t("conferences").add(stamped(row("Number", number, "UPID", r.p("userupid"), "Request", "Host", "Status", "Open")));
        return status(number);
    }
}
