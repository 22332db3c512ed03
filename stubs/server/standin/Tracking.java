/*
 * Stand-in for the app's web backend: URL tokens (UrlEncoder.asmx/SetUrlReq), the web pages that carry
 * them (*.aspx?_FK=token), and tracking (Tracking.asmx methods, sessions of Requestfor=54).
 * Tables: tokens (Token, FK, DateTime), tracking (TrackingID, UPID, AppID, TypeofTracking, Traking_Frequency,
 * TypeofUser, GroupID, Content, Latitude, Longitude, Status), sessions (UPID, Title, Name, Type, Code,
 * Datetime, ID).
 */
package standin;

import static standin.StandIn.first;
import static standin.StandIn.list;
import static standin.StandIn.now;
import static standin.StandIn.row;
import static standin.StandIn.stamped;
import static standin.StandIn.t;
import static standin.StandIn.where;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Tracking {

    private Tracking() {
    }

    static void register() {
        Map<String, StandIn.Handler> p = StandIn.PATHS;
        p.put("/seturlreq", Tracking::token);
        p.put(".pdf", History::pdf);
        p.put("/tracking.asmx/settrackingrequest", Tracking::setTrackingRequest);
        p.put("/tracking.asmx/lefttracking", Tracking::leftTracking);
        p.put("/tracking.asmx/settrackinglocation", Tracking::location);
        p.put("/tracking.asmx/settrackingusersview", Tracking::usersView);
        p.put("/tracking.asmx/gettrackinguserswithgroupid", Tracking::usersWithGroup);
        p.put("/tracking.asmx/gettrackinguserswithalphabets", Tracking::usersWithLetter);
    }

    // UrlEncoder.asmx/SetUrlReq (POST _FK=<query string>): keeps the query and answers a token.
    private static Object token(Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        t("tokens").add(stamped(row("Token", token, "FK", r.has("_FK") ? r.p("_FK") : form(r), "DateTime", now())));
        return token;
    }

    /** The posted fields as one query string (a SetUrlReq post that sends its fields without "_FK"). */
    private static String form(Req r) {
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : r.all().entrySet()) {
            q.append(q.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(e.getKey(), java.nio.charset.StandardCharsets.UTF_8))
                    .append('=').append(java.net.URLEncoder.encode(e.getValue(), java.nio.charset.StandardCharsets.UTF_8));
        }
        return q.toString();
    }

    /** The parameters a token stands for, or null. */
    static Req tokenParams(String token) {
        Map<String, String> row = first(t("tokens"), "Token", token);
        if (row == null) {
            return null;
        }
        return new Req("GET", "", "/", row.get("FK"));
    }

    /** A web page of the backend (*.aspx): with _FK the page of that token, else a history/info page. */
    static Object page(Req r) {
        String name = r.rawPath.substring(r.rawPath.lastIndexOf('/') + 1);
        Req q = r;
        if (r.has("_FK")) {
            q = tokenParams(r.p("_FK"));
            if (q == null) {
                return html(name, "<p>This link has expired.</p>");
            }
            String lower = name.toLowerCase();
            Map<String, String> done = first(t("tokens"), "Token", r.p("_FK"));
            if ((lower.equals("tracking.aspx") || lower.equals("trackingutu.aspx")) && q.has("TypeofTracking")) {
                if (!"1".equals(done.get("Used"))) {
                    done.put("Used", "1");
                    start(q, "Mode1");
                }
            }
            if (lower.equals("sendtranslatedtext.aspx") && q.has("UserTextID,ProcessingID") && !"1".equals(done.get("Used"))) {
                done.put("Used", "1");
                Admin.release(q);
            }
        }
        List<Map<String, String>> rows = History.rows(name, q);
        StringBuilder body = new StringBuilder("<dl>");
        for (Map.Entry<String, String> e : q.all().entrySet()) {
            body.append("<dt>").append(esc(e.getKey())).append("</dt><dd>").append(esc(e.getValue())).append("</dd>");
        }
        body.append("</dl>");
        if (rows != null) {
            body.append("<table>");
            for (Map<String, String> row : rows) {
                body.append("<tr>");
                for (String v : row.values()) {
                    body.append("<td>").append(esc(v)).append("</td>");
                }
                body.append("</tr>");
            }
            body.append("</table>").append(History.pdfLink(name, r));
        }
        return html(name, body.toString());
    }

    static String html(String title, String body) {
        return "<html><head><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body
                + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** UPIDs of a request target: users (TypeofUser U/U1) or members of groups/organisations (G). */
    static Set<String> members(String typeOfUser, String ids) {
        Set<String> out = new LinkedHashSet<>();
        for (String id : ids.split("[,~-]")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            if (typeOfUser.toUpperCase().startsWith("U")) {
                Map<String, String> u = Account.user(id);
                out.add(u == null ? id : u.get("UPID"));
            } else {
                for (Map<String, String> m : where(t("orgmembers"), "OrgID", id)) {
                    out.add(m.get("UPID"));
                }
                for (Map<String, String> m : where(t("groupmembers"), "GroupId", id)) {
                    out.add(m.get("UPID"));
                }
            }
        }
        return out;
    }

    /** Starts a tracking request: one tracking row and a session row for each tracked user. */
    static Map<String, String> start(Req q, String mode) {
        String id = "T" + StandIn.nextId("tracking");
        Map<String, String> tr = stamped(row("TrackingID", id, "UPID", q.p("UPID"), "AppID", q.p("AppID"),
                "Mode", mode, "TypeofTracking", q.p("TypeofTracking"), "Traking_Frequency", q.p("Traking_Frequency"),
                "TypeofUser", q.p("TypeofUser"), "GroupID", q.p("GroupID"), "Content", q.p("Content"),
                "Latitude", q.p("Latitude"), "Longitude", q.p("Longitude"), "Status", "Requested",
                "DateTime", now()));
        t("tracking").add(tr);
        String sender = Account.name(q.p("UPID"));
        for (String upid : members(q.p("TypeofUser"), q.p("GroupID"))) {
            if (upid.equalsIgnoreCase(q.p("UPID"))) {
                continue;
            }
            t("sessions").add(stamped(row("UPID", upid, "Title", id, "Name", sender, "Type", q.p("TypeofTracking"),
                    "Code", q.p("Traking_Frequency"), "Datetime", now(), "ID", "200", "Accepted", "")));
        }
        return tr;
    }

    // Tracking.asmx/SetTrackingRequest: Mode 12 answers a request (FeatureName Y/N); other modes start one.
    private static Object setTrackingRequest(Req r) {
        if (r.p("Mode").equals("12")) {
            Map<String, String> tr = first(t("tracking"), "TrackingID", r.p("TrackingID"));
            Map<String, String> s = null;
            for (Map<String, String> x : where(t("sessions"), "Title", r.p("TrackingID"))) {
                if (x.get("UPID").equalsIgnoreCase(r.p("UPID"))) {
                    s = x;
                }
            }
            if (tr == null && s == null) {
                return list(row("Status", "Fail", "TrackingID", r.p("TrackingID")));
            }
            if (s == null) {
                s = stamped(row("UPID", r.p("UPID"), "Title", r.p("TrackingID"), "Name", Account.name(tr.get("UPID")),
                        "Type", r.p("TypeofTracking"), "Code", r.p("Traking_Frequency"), "Datetime", now(), "ID", "200"));
                t("sessions").add(s);
            }
            s.put("Accepted", r.p("FeatureName"));
            if ("N".equalsIgnoreCase(r.p("FeatureName"))) {
                t("sessions").remove(s);
            }
            return list(row("Status", "Success", "TrackingID", r.p("TrackingID")));
        }
        Map<String, String> tr = start(r, r.p("Mode"));
        return list(row("Status", "Success", "TrackingID", tr.get("TrackingID")));
    }

    // Tracking.asmx/SetTrackingLocation: a tracked user's position in a tracking session.
    private static Object location(Req r) {
        t("locations").add(stamped(row("TrackingID", r.p("TrackingID"), "UPID", r.p("UPID"),
                "TypeofTracking", r.p("TypeofTracking"), "Traking_Frequency", r.p("Traking_Frequency"),
                "Latitude", r.p("Latitude"), "Longitude", r.p("Longitude"), "DateTime", now())));
        return list(row("Status", "Success", "TrackingID", r.p("TrackingID")));
    }

    // Tracking.asmx/LeftTracking: the user leaves a tracking session.
    private static Object leftTracking(Req r) {
        List<Map<String, String>> gone = new ArrayList<>();
        for (Map<String, String> s : where(t("sessions"), "Title", r.p("TrackingID"))) {
            if (s.get("UPID").equalsIgnoreCase(r.p("UPID"))) {
                gone.add(s);
            }
        }
        t("sessions").removeAll(gone);
        return list(row("Status", gone.isEmpty() ? "Fail" : "Success", "TrackingID", r.p("TrackingID")));
    }

    // Tracking.asmx/SetTrackingUsersView: the users an admin views in a tracking.
    private static Object usersView(Req r) {
        Map<String, String> tr = first(t("tracking"), "TrackingID", r.p("TrackingID"));
        if (tr == null) {
            return list(row("Status", "Fail", "TrackingID", r.p("TrackingID")));
        }
        tr.put("ViewUsers", r.p("TrackingUserIDs"));
        return list(row("Status", "Success", "TrackingID", r.p("TrackingID")));
    }

    private static List<Map<String, String>> trackedUsers(String trackingId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> s : where(t("sessions"), "Title", trackingId)) {
            out.add(row("Name", Account.name(s.get("UPID")), "ID", s.get("UPID")));
        }
        return out;
    }

    // Tracking.asmx/GetTrackingUsersWithGroupID: tracked users of a tracking that belong to a group.
    private static Object usersWithGroup(Req r) {
        Set<String> group = r.p("GroupID").isEmpty() ? null : members("G", r.p("GroupID"));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> u : trackedUsers(r.p("TrackingID"))) {
            if (group == null || group.contains(u.get("ID"))) {
                out.add(u);
            }
        }
        return out.isEmpty() ? StandIn.noRecord("Name", "ID") : out;
    }

    // Tracking.asmx/GetTrackingUsersWithAlphabets: tracked users whose name starts with a letter.
    private static Object usersWithLetter(Req r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> u : trackedUsers(r.p("TrackingID"))) {
            if (u.get("Name").toLowerCase().startsWith(r.p("SearchValue").toLowerCase())) {
                out.add(u);
            }
        }
        return out.isEmpty() ? StandIn.noRecord("Name", "ID") : out;
    }
}
