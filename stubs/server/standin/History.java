/*
 * Stand-in for the app's web backend: the history web pages the admin screens open in a WebView
 * (His*.aspx, AllUserData.aspx and the like), listing rows of the tables the app's requests filled.
 */
package standin;

import static standin.StandIn.newest;
import static standin.StandIn.pick;
import static standin.StandIn.t;
import static standin.StandIn.where;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class History {

    private History() {
    }

    /** Rows a page lists, or null for a page that lists none. */
    static List<Map<String, String>> rows(String page, Req q) {
        switch (page.toLowerCase()) {
            case "hislistoflocalproblem.aspx":
                return pick(newest(t("localproblems")), "DateTime", "UPID", "Content", "ContentUrl");
            case "hisviewpublicpost.aspx":
                return pick(newest(t("posts")), "DateTime", "UPID", "Content", "ContentUrl");
            case "hisactiontaken.aspx":
                return pick(newest(t("actions")), "DateTime", "Action", "ContentUrl");
            case "hisoffpubinvitation.aspx":
                return pick(newest(where(t("invitations"), "via", "ADMIN")), "DateTime", "Content", "Venue", "Date", "Time");
            case "hisupdateplanning.aspx":
                return pick(newest(t("planupdates")), "Datetime", "PlanningId", "Description");
            case "hispostsurveyque.aspx":
                return pick(newest(t("surveys")), "CreateDatetime", "QuesText");
            case "hisaudiovideogallery.aspx":
                return pick(newest(t("gallery")), "dateTime", "ContentType", "URL");
            case "hispressrellconf.aspx":
                return pick(newest(t("press")), "PressReleaseDateTime", "PressType", "MsgText", "ConferenceDate", "ConferenceTime");
            case "hisskaryakartaworkersess.aspx":
                return pick(newest(where(t("tracking"), "TypeofTracking", "BM")), "DateTime", "TrackingID", "GroupID");
            case "hisinteraction.aspx":
                return pick(newest(t("communications")), "Datetimes", "CommunicationNo", "Title", "Responded");
            case "publicchathistorydisplay.aspx": {
                List<Map<String, String>> rows = q.p("Date").isEmpty() ? t("chat")
                        : StandIn.between(t("chat"), q.p("Date"), q.p("Date"));
                return pick(newest(rows), "DateTime", "UPID", "content");
            }
            case "alluserdata.aspx": {
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> u : where(t("users"), "Verified", "1")) {
                    out.add(StandIn.row("UPID", u.get("UPID"), "Name", Account.name(u), "Mob", u.get("Mob"),
                            "Email", u.get("Email")));
                }
                return out;
            }
            case "ivrcallcenhis.aspx":
                return pick(newest(t("voicefiles")), "Datetime", "CallingNo", "FileUrl");
            default:
                return null;
        }
    }
}
