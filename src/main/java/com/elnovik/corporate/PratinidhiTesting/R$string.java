/*
 * Defines 972 named int constants, each a public static final field set from a literal, with no
 * methods and no state that changes once the class is loaded. Other code reads a field by name to
 * get its number. Because every initializer is a literal, each field is a compile-time constant,
 * and the Java compiler copies its value straight into any class that refers to it. The values
 * fill one unbroken run from 2131099648 to 2131100619 and no value repeats. They are laid out in
 * blocks whose order in the class is not the order of their numbers.
 */
package com.elnovik.corporate.PratinidhiTesting;

/**
 * The class is final, so no subclass can add or hide fields. It declares no constructor, so the
 * compiler supplies a public no-argument one, but an instance would carry nothing because every
 * member is static. A caller holds its own copied number rather than a link to the field. Changing
 * a value here therefore reaches only callers that are compiled again, and a caller built earlier
 * keeps passing the old number, which may then select a different entry or none.
 */
public final class R$string {
    /**
     * Opens the block of names that start with a capital letter: 280 fields from 2131099709 here
     * to 2131099988 at YourRequestProceeded, each one above the field before it. This start sits
     * 61 above the lowest value in the class (2131099709 minus 2131099648). That gap is filled
     * exactly by the 17 abc_, 29 common_, 11 mr_, 2 place_, 1 status_ and 1 wallet_ fields
     * declared further down.
     */
    public static final int Account = 2131099709;
    /**
     * Achievement, like every field here, may initialize another static final field or an
     * annotation element, because Java accepts constant expressions in both places. The copied
     * value 2131099710 is what ends up in the other class.
     */
    public static final int Achievement = 2131099710;
    /**
     * Any statement that assigns to ActionTaken or to any sibling fails to compile, because each
     * field is final and already has its value. The numbers cannot be changed at run time through
     * ordinary code.
     */
    public static final int ActionTaken = 2131099711;
    public static final int Activity = 2131099712;
    public static final int ActivityReport = 2131099713;
    /**
     * Add and AddNew hold 2131099714 and 2131099723, nine apart, with other names between them.
     * However alike two names look, each has its own number, so code that asks for one never gets
     * the entry of the other.
     */
    public static final int Add = 2131099714;
    public static final int AddAdministration = 2131099715;
    public static final int AddEdit = 2131099716;
    public static final int AddEditGroup = 2131099717;
    public static final int AddEditJounilist = 2131099718;
    public static final int AddEditOrganizationForJoinUs = 2131099719;
    public static final int AddEditPersonCategory = 2131099720;
    public static final int AddJournalist = 2131099721;
    public static final int AddLink = 2131099722;
    public static final int AddNew = 2131099723;
    public static final int AddOptionforQuestion = 2131099724;
    public static final int AddPolice = 2131099725;
    public static final int AddTopics = 2131099726;
    public static final int Address = 2131099727;
    public static final int AdminRight = 2131099728;
    public static final int AdminView = 2131099729;
    public static final int Administration = 2131099730;
    public static final int AllData = 2131099731;
    public static final int AllInputLang = 2131099732;
    public static final int AllInputpublic = 2131099733;
    public static final int AllUserData = 2131099734;
    public static final int AlreadySchedule = 2131099735;
    /**
     * Alreadyliked (2131099736) and already_liked (2131100022) are separate fields 286 apart. Java
     * names are case-sensitive and underscores count, so both compile side by side. Code must use
     * the exact spelling of the field it means, since each number selects a different entry.
     */
    public static final int Alreadyliked = 2131099736;
    public static final int AnnounaceNotification = 2131099737;
    public static final int ApplyAge = 2131099738;
    public static final int ApplyInputlang = 2131099739;
    public static final int AssignGroup = 2131099740;
    public static final int AssignPersonsGroup = 2131099741;
    public static final int AtLocalProblems = 2131099742;
    /**
     * Attach here is 2131099743, while attach in the lowercase block is 2131100039, 296 higher. A
     * name that differs only in the case of its first letter is a different field with a different
     * value.
     */
    public static final int Attach = 2131099743;
    public static final int AttachImage = 2131099744;
    public static final int AuthorizeEditAdminRights = 2131099745;
    public static final int Banner = 2131099746;
    public static final int Banners = 2131099747;
    public static final int BdcsPower = 2131099748;
    public static final int Beneficiaries = 2131099749;
    public static final int Biography = 2131099750;
    public static final int Birth = 2131099751;
    public static final int BlockUser = 2131099752;
    public static final int BlockWise = 2131099753;
    public static final int Call = 2131099754;
    public static final int CallRequestHistory = 2131099755;
    /**
     * Every field is a constant expression, so Cancel or any other field can serve as a case label
     * in a switch over an int. No two fields share a value, so any mix of them in one switch
     * compiles without a duplicate-label error, and each case is reached only by its own number.
     */
    public static final int Cancel = 2131099756;
    public static final int Changebackgroundimage = 2131099757;
    public static final int CheckExistanceOf_email = 2131099758;
    /**
     * The two CheckLast fields take 2131099759 and 2131099760. The digit 1 has a lower character
     * code than 4, and that matches the order in which the two are declared and numbered.
     */
    public static final int CheckLast_1andlast_DigitNumber = 2131099759;
    public static final int CheckLast_4_DigitNumber = 2131099760;
    public static final int ChooseGeneralistform = 2131099761;
    public static final int ChooseJournalistfromtheJournalistList = 2131099762;
    public static final int CitizenZone = 2131099763;
    public static final int CommunicationFromJournalist = 2131099764;
    public static final int CommunicationJournalist = 2131099765;
    public static final int CommunicationNumber = 2131099766;
    public static final int ConfirmPassword_can_not_be_blanked = 2131099767;
    public static final int Contact = 2131099768;
    public static final int ContactDetail = 2131099769;
    public static final int ContactNumber = 2131099770;
    public static final int Content = 2131099771;
    public static final int DataAnalyzer = 2131099772;
    public static final int DataSavedCheckYourRegisterdEmail = 2131099773;
    public static final int DataSuccessfullyUpdated = 2131099774;
    /**
     * Data_Saved (2131099775) follows DataSuccessfullyUpdated (2131099774). The underscore has
     * character code 95, above the uppercase S at 83, so the underscored name comes second both in
     * declaration and in value. Data_Updated follows at 2131099776.
     */
    public static final int Data_Saved = 2131099775;
    public static final int Data_Updated = 2131099776;
    public static final int Date = 2131099777;
    public static final int DateofBirth = 2131099778;
    public static final int DeleteGroup = 2131099779;
    public static final int Deselect = 2131099780;
    public static final int DeselectAll = 2131099781;
    public static final int DistrictName = 2131099782;
    public static final int Downloading = 2131099783;
    public static final int Downloadingfiles = 2131099784;
    public static final int Edit = 2131099785;
    public static final int EditGroupName = 2131099786;
    public static final int EditPassword = 2131099787;
    public static final int EditRemark = 2131099788;
    public static final int EditdeleteInvitationPost = 2131099789;
    public static final int EditdeleteSurveyQuestion = 2131099790;
    public static final int EmailIDcannotbeblanked = 2131099791;
    public static final int EmailId = 2131099792;
    public static final int EnterMessage = 2131099793;
    public static final int EnterOne_OTP = 2131099794;
    public static final int EnterOrganizationName = 2131099795;
    public static final int EnterPassword = 2131099796;
    public static final int EnterUpId = 2131099797;
    public static final int EnterYourMessage = 2131099798;
    public static final int Enter_Password_received_yourEmail = 2131099799;
    public static final int Event = 2131099800;
    public static final int Exist = 2131099801;
    public static final int Existing = 2131099802;
    public static final int Expire = 2131099803;
    /**
     * Fail at 2131099804 and fail at 2131100180 differ by 376. Choosing between them changes which
     * entry a caller gets, so the case of the first letter must be kept whenever a reference is
     * copied or retyped.
     */
    public static final int Fail = 2131099804;
    public static final int Female = 2131099805;
    public static final int FilterUser = 2131099806;
    /**
     * FilterUser and FilterUser1 are neighbours at 2131099806 and 2131099807. The trailing digit
     * makes a distinct field, and the shorter name, being a prefix of the longer, is declared and
     * numbered first.
     */
    public static final int FilterUser1 = 2131099807;
    public static final int FixtheVenue = 2131099808;
    public static final int Forward = 2131099809;
    public static final int ForwardedProblems = 2131099810;
    public static final int Forword = 2131099811;
    public static final int ForwordAt = 2131099812;
    public static final int FromAllAges = 2131099813;
    public static final int FromAllGender = 2131099814;
    /**
     * Gen, GenReport and General take 2131099815, 2131099816 and 2131099817 in turn. Gen is a
     * prefix of both others, so it comes first. Uppercase R (code 82) sorts before lowercase e
     * (code 101), which puts GenReport ahead of General.
     */
    public static final int Gen = 2131099815;
    public static final int GenReport = 2131099816;
    /**
     * General here and general at 2131100202 are 385 apart. An edit that changed only the case of
     * the first letter would still compile, because the other name also exists, but it would
     * silently swap which entry is used.
     */
    public static final int General = 2131099817;
    public static final int GeneralInvitation = 2131099818;
    public static final int GeneralRequest = 2131099819;
    public static final int GenerateDate = 2131099820;
    public static final int GetRecord = 2131099821;
    public static final int GoOffwork = 2131099822;
    public static final int Grievance = 2131099823;
    public static final int GropOrganization = 2131099824;
    public static final int GroupOrganization = 2131099825;
    public static final int GroupOrganizationInteract = 2131099826;
    public static final int GroupsInteraction = 2131099827;
    public static final int History = 2131099828;
    /**
     * IVR (2131099829) and ivr_number (2131100249) are unrelated numbers 420 apart. Nothing in the
     * values ties a short name to a longer one that shares its letters.
     */
    public static final int IVR = 2131099829;
    public static final int Iamoffwork = 2131099830;
    public static final int Iamwork = 2131099831;
    public static final int IamworkHistory = 2131099832;
    public static final int Independent = 2131099833;
    public static final int Information = 2131099834;
    public static final int InteractionHistory = 2131099835;
    public static final int InteractionHistorys = 2131099836;
    public static final int Interestedleader = 2131099837;
    public static final int InternetCheckstatus = 2131099838;
    public static final int InvitationToYou = 2131099839;
    public static final int Invoice = 2131099840;
    public static final int Iworkworker = 2131099841;
    public static final int JoinUs = 2131099842;
    public static final int Joinedtyou = 2131099843;
    public static final int Journalist = 2131099844;
    /**
     * KaryaKarta, KaryakartaWorkerSession and KarykartaGroup hold 2131099845, 2131099846 and
     * 2131099847. The uppercase K inside the first name has a lower code than the lowercase k in
     * the second, which puts it ahead. The third name differs already at its fifth letter.
     */
    public static final int KaryaKarta = 2131099845;
    public static final int KaryakartaWorkerSession = 2131099846;
    public static final int KarykartaGroup = 2131099847;
    public static final int KeyCode = 2131099848;
    public static final int LatestRespond = 2131099849;
    public static final int LiveChat = 2131099850;
    public static final int LiveChaupal = 2131099851;
    public static final int LiveChaupalHistory = 2131099852;
    public static final int LoactionTrack = 2131099853;
    public static final int LoadMore = 2131099854;
    public static final int LocalProblem = 2131099855;
    public static final int LocalProblemcomm = 2131099856;
    public static final int Male = 2131099857;
    public static final int Meeting = 2131099858;
    public static final int Message = 2131099859;
    public static final int MessageAlert = 2131099860;
    public static final int MobNo = 2131099861;
    public static final int MobileApplication = 2131099862;
    public static final int MobileNumbercannot_be_blank = 2131099863;
    public static final int MyCommunicationNumber = 2131099864;
    public static final int Name = 2131099865;
    public static final int Names = 2131099866;
    public static final int NetworkIssue = 2131099867;
    public static final int Neutral = 2131099868;
    public static final int New = 2131099869;
    public static final int NoLocation = 2131099870;
    /**
     * NoPermission (2131099871) and no_permission (2131100314) are two fields 443 apart, and
     * NoLocation just above takes 2131099870. A caller must name the exact variant it needs.
     */
    public static final int NoPermission = 2131099871;
    public static final int NotifyActionTaken = 2131099872;
    public static final int NumberofOption = 2131099873;
    public static final int Official = 2131099874;
    public static final int Offworkworker = 2131099875;
    /**
     * Ok (2131099876) and Cancel (2131099756) are 120 apart. No arithmetic links names that are
     * often used together, so code that needs both must name each field rather than derive one
     * from the other.
     */
    public static final int Ok = 2131099876;
    public static final int OnProblem = 2131099877;
    public static final int OpenMainPage = 2131099878;
    public static final int Other = 2131099879;
    public static final int OtherAdminfeature = 2131099880;
    /**
     * OutGoingCall at 2131099881 and OutgoingCallControlPanel at 2131099882 show uppercase G (code
     * 71) coming before lowercase g (code 103), in both declaration and value order.
     */
    public static final int OutGoingCall = 2131099881;
    public static final int OutgoingCallControlPanel = 2131099882;
    /**
     * PUBLIC (2131099883) is a field of its own, unrelated in value to publicpost (2131100405) or
     * publics (2131100408). Being written in capitals changes nothing; it is an int constant like
     * the rest.
     */
    public static final int PUBLIC = 2131099883;
    public static final int PanchayatName = 2131099884;
    public static final int Panchayatwise = 2131099885;
    public static final int Pariliment = 2131099886;
    public static final int PasswordNotMatch = 2131099887;
    public static final int Password_can_not_be_blanked = 2131099888;
    public static final int PayHistory = 2131099889;
    public static final int Payment = 2131099890;
    public static final int Phonebook = 2131099891;
    public static final int Planning = 2131099892;
    public static final int PleaseSelectFile = 2131099893;
    public static final int PleaseTalk = 2131099894;
    public static final int PleaseTalkHistory = 2131099895;
    /**
     * The four Please_select fields take 2131099896 through 2131099899 in unbroken steps of one.
     * The lowercase select_state at 2131100468 and State at 2131099946 are separate numbers, so
     * picking among these names decides which entry is used.
     */
    public static final int Please_select_district = 2131099896;
    public static final int Please_select_panchayat = 2131099897;
    public static final int Please_select_police_station = 2131099898;
    public static final int Please_select_state = 2131099899;
    public static final int Pleaseopen = 2131099900;
    public static final int Police = 2131099901;
    public static final int PoliceStation = 2131099902;
    public static final int PoliceStationwise = 2131099903;
    public static final int Post = 2131099904;
    public static final int PostAlert = 2131099905;
    public static final int PostToAll = 2131099906;
    public static final int PressConference = 2131099907;
    public static final int PressConferencePressRelease = 2131099908;
    public static final int PressMedia = 2131099909;
    public static final int PressRelease = 2131099910;
    public static final int PressReleaseHistory = 2131099911;
    public static final int PressReleases = 2131099912;
    public static final int PublicForum = 2131099913;
    public static final int PublicView = 2131099914;
    /**
     * RUNNINGSESSION (2131099915) and running_sessions (2131100441) are 526 apart. As with every
     * pair of case variants in this class, one cannot stand in for the other.
     */
    public static final int RUNNINGSESSION = 2131099915;
    public static final int RatioForSplash = 2131099916;
    public static final int Recommend = 2131099917;
    public static final int RecommendByMe = 2131099918;
    public static final int Recommendation = 2131099919;
    public static final int Recommended = 2131099920;
    public static final int RecommendedUsers = 2131099921;
    public static final int RecommendedUserslist = 2131099922;
    public static final int Remove = 2131099923;
    public static final int Report = 2131099924;
    public static final int Respond = 2131099925;
    public static final int Save = 2131099926;
    public static final int SearchAccordingparameter = 2131099927;
    public static final int SearchByAlphabet = 2131099928;
    public static final int SeeAll = 2131099929;
    public static final int SelectAll = 2131099930;
    public static final int SelectAtleastone = 2131099931;
    public static final int SelectDate = 2131099932;
    public static final int SelectNumber = 2131099933;
    public static final int SelectTime = 2131099934;
    public static final int SelfInitiative = 2131099935;
    public static final int Sex = 2131099936;
    public static final int SocialActivity = 2131099937;
    public static final int SocialActivitye = 2131099938;
    public static final int SocialMedia = 2131099939;
    public static final int SocialMediaLink = 2131099940;
    public static final int Sorrynorecord = 2131099941;
    public static final int SplashFirstScreen = 2131099942;
    public static final int SplashScreen = 2131099943;
    public static final int Start = 2131099944;
    public static final int StartWorking = 2131099945;
    public static final int State = 2131099946;
    public static final int Station = 2131099947;
    public static final int Subdivisionwise = 2131099948;
    /**
     * Submit (2131099949) and submit (2131100517) sit in different blocks, 568 apart. A reference
     * that matches only by letters, ignoring case, resolves to the wrong one.
     */
    public static final int Submit = 2131099949;
    public static final int Survey = 2131099950;
    public static final int SurveyForm = 2131099951;
    public static final int SurveyQuestion = 2131099952;
    public static final int SwitchtoWeb = 2131099953;
    public static final int TakeAction = 2131099954;
    public static final int TakeAppoinment = 2131099955;
    public static final int ThroughPhone = 2131099956;
    public static final int Time = 2131099957;
    public static final int Title = 2131099958;
    public static final int ToMyLeader = 2131099959;
    public static final int Topic = 2131099960;
    public static final int Topicc = 2131099961;
    public static final int TopicsofPublicPost = 2131099962;
    public static final int Type = 2131099963;
    public static final int UnPostAlert = 2131099964;
    public static final int UnTagVoice = 2131099965;
    public static final int Unblock = 2131099966;
    public static final int UpdatePermission = 2131099967;
    public static final int Upload = 2131099968;
    public static final int Uploadaudiovideo = 2131099969;
    public static final int User = 2131099970;
    public static final int UserAppointment = 2131099971;
    public static final int UserInvite = 2131099972;
    public static final int UserPersonalProblem = 2131099973;
    public static final int Validation_on_pswd = 2131099974;
    public static final int Venue = 2131099975;
    public static final int Vidhansabhawise = 2131099976;
    public static final int View = 2131099977;
    public static final int ViewBlockedUsers = 2131099978;
    public static final int ViewLiveChoupalHistory = 2131099979;
    public static final int ViewPosttoAllHistory = 2131099980;
    public static final int ViewPro = 2131099981;
    public static final int Views = 2131099982;
    public static final int Vision = 2131099983;
    public static final int WebAudio = 2131099984;
    public static final int WebLink = 2131099985;
    public static final int WebVideo = 2131099986;
    /**
     * WorkerPanel (2131099987) and workeradminview (2131100600) share letters but not numbers.
     * WorkerPanel is the second-to-last field of the capitalized block.
     */
    public static final int WorkerPanel = 2131099987;
    /**
     * YourRequestProceeded closes the capitalized block at 2131099988. The next number,
     * 2131099989, belongs to accept, which is declared only after the lower-valued abc_ to wallet_
     * blocks. Reading the class top to bottom therefore does not give ascending values.
     */
    public static final int YourRequestProceeded = 2131099988;

    /**
     * abc_action_bar_home_description holds the lowest value in the class, 2131099648, and opens
     * 17 fields that end at 2131099664. Although it is declared after 280 higher values, it comes
     * first in any list sorted by value.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_home_description_format = 2131099649;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
    public static final int abc_action_bar_up_description = 2131099651;
    public static final int abc_action_menu_overflow_description = 2131099652;
    public static final int abc_action_mode_done = 2131099653;
    public static final int abc_activity_chooser_view_see_all = 2131099654;
    public static final int abc_activitychooserview_choose_application = 2131099655;
    public static final int abc_search_hint = 2131099656;
    public static final int abc_searchview_description_clear = 2131099657;
    public static final int abc_searchview_description_query = 2131099658;
    public static final int abc_searchview_description_search = 2131099659;
    public static final int abc_searchview_description_submit = 2131099660;
    public static final int abc_searchview_description_voice = 2131099661;
    public static final int abc_shareactionprovider_share_with = 2131099662;
    public static final int abc_shareactionprovider_share_with_application = 2131099663;
    public static final int abc_toolbar_collapse_description = 2131099664;

    /**
     * The common_ fields carry on directly from the abc_ block: 29 values from 2131099665 to
     * 2131099693, each one above the last, with no value skipped.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131099665;
    public static final int common_google_play_services_enable_button = 2131099666;
    public static final int common_google_play_services_enable_text = 2131099667;
    public static final int common_google_play_services_enable_title = 2131099668;
    public static final int common_google_play_services_install_button = 2131099669;
    public static final int common_google_play_services_install_text_phone = 2131099670;
    public static final int common_google_play_services_install_text_tablet = 2131099671;
    public static final int common_google_play_services_install_title = 2131099672;
    public static final int common_google_play_services_invalid_account_text = 2131099673;
    public static final int common_google_play_services_invalid_account_title = 2131099674;
    public static final int common_google_play_services_network_error_text = 2131099675;
    public static final int common_google_play_services_network_error_title = 2131099676;
    public static final int common_google_play_services_notification_ticker = 2131099677;
    public static final int common_google_play_services_restricted_profile_text = 2131099678;
    public static final int common_google_play_services_restricted_profile_title = 2131099679;
    public static final int common_google_play_services_sign_in_failed_text = 2131099680;
    public static final int common_google_play_services_sign_in_failed_title = 2131099681;
    public static final int common_google_play_services_unknown_issue = 2131099682;
    public static final int common_google_play_services_unsupported_text = 2131099683;
    public static final int common_google_play_services_unsupported_title = 2131099684;
    public static final int common_google_play_services_update_button = 2131099685;
    public static final int common_google_play_services_update_text = 2131099686;
    public static final int common_google_play_services_update_title = 2131099687;
    public static final int common_google_play_services_updating_text = 2131099688;
    public static final int common_google_play_services_updating_title = 2131099689;
    public static final int common_google_play_services_wear_update_text = 2131099690;
    public static final int common_open_on_phone = 2131099691;
    public static final int common_signin_button_text = 2131099692;
    public static final int common_signin_button_text_long = 2131099693;

    /**
     * The 11 mr_ fields take 2131099694 through 2131099704, following the last common_ value at
     * 2131099693 without a gap.
     */
    public static final int mr_media_route_button_content_description = 2131099694;
    public static final int mr_media_route_chooser_searching = 2131099695;
    public static final int mr_media_route_chooser_title = 2131099696;
    public static final int mr_media_route_controller_disconnect = 2131099697;
    public static final int mr_media_route_controller_no_info_available = 2131099698;
    public static final int mr_media_route_controller_pause = 2131099699;
    public static final int mr_media_route_controller_play = 2131099700;
    public static final int mr_media_route_controller_settings_description = 2131099701;
    public static final int mr_media_route_controller_stop = 2131099702;
    public static final int mr_system_route_name = 2131099703;
    public static final int mr_user_route_category_name = 2131099704;

    /**
     * Only two fields share this prefix, at 2131099705 and 2131099706.
     */
    public static final int place_autocomplete_clear_button = 2131099705;
    public static final int place_autocomplete_search_hint = 2131099706;

    /**
     * The single field with this prefix holds 2131099707, between the place_ pair and the wallet_
     * field.
     */
    public static final int status_bar_notification_info_overflow = 2131099707;

    /**
     * wallet_buy_button_place_holder at 2131099708 is one below Account at 2131099709. The
     * low-valued blocks starting at 2131099648 therefore end exactly where the capitalized block
     * begins, and no number between them is left unused.
     */
    public static final int wallet_buy_button_place_holder = 2131099708;

    /**
     * accept starts the lowercase block at 2131099989, one above YourRequestProceeded, and the
     * block runs 620 fields up to yourcommnumber at 2131100608. A field's value there is
     * 2131099989 plus its zero-based position in the block. For example, addgroupname is the
     * twelfth field, at position 11, and so holds 2131100000.
     */
    public static final int accept = 2131099989;
    public static final int accept_call = 2131099990;
    public static final int accrodingTo = 2131099991;
    public static final int action = 2131099992;
    public static final int action_taken_reply = 2131099993;
    public static final int add_facebook_secret_key = 2131099994;
    public static final int add_new_activity = 2131099995;
    public static final int add_new_group_organisation = 2131099996;
    public static final int add_new_report = 2131099997;
    public static final int add_report_and_activity = 2131099998;
    public static final int addeditnamegender = 2131099999;
    public static final int addgroupname = 2131100000;
    public static final int adding_category = 2131100001;
    public static final int adding_category_failed = 2131100002;
    public static final int adding_group_or_org = 2131100003;
    public static final int addnewuser = 2131100004;
    public static final int adminContact = 2131100005;
    public static final int admin_cant_block_himself = 2131100006;
    public static final int age = 2131100007;
    public static final int agefilter = 2131100008;
    public static final int alert = 2131100009;
    public static final int alert_message = 2131100010;
    public static final int all = 2131100011;
    public static final int all_app_carrer_list = 2131100012;
    public static final int all_communication_number = 2131100013;
    public static final int all_fields_are_mandatory = 2131100014;
    public static final int all_userdata = 2131100015;
    public static final int allactivitieshistory = 2131100016;
    public static final int allgroup = 2131100017;
    public static final int alluser = 2131100018;
    public static final int alphateOrder = 2131100019;
    public static final int already_exists = 2131100020;
    public static final int already_followed = 2131100021;
    /**
     * already_liked sits at 2131100022. already_recommended at 2131100023 and alreadyrecommended
     * at 2131100026 are three apart, so dropping an underscore gives another name and another
     * number.
     */
    public static final int already_liked = 2131100022;
    public static final int already_recommended = 2131100023;
    public static final int already_send_request = 2131100024;
    public static final int already_submitted = 2131100025;
    public static final int alreadyrecommended = 2131100026;
    public static final int apkoInvitation = 2131100027;
    public static final int app = 2131100028;
    public static final int appLanguage = 2131100029;
    /**
     * app_name and app_name_setting are neighbours at 2131100030 and 2131100031. Each is its own
     * field, and the longer name's value is not derived from the shorter one's.
     */
    public static final int app_name = 2131100030;
    public static final int app_name_setting = 2131100031;
    public static final int applyarea = 2131100032;
    public static final int applygroup = 2131100033;
    public static final int applypersonType = 2131100034;
    public static final int appointment = 2131100035;
    public static final int appointment_reply = 2131100036;
    public static final int area = 2131100037;
    public static final int areawise = 2131100038;
    public static final int attach = 2131100039;
    public static final int attachfile = 2131100040;
    public static final int audio = 2131100041;
    public static final int audioVideo = 2131100042;
    public static final int authentication = 2131100043;
    public static final int authorizetotrack = 2131100044;
    public static final int autroizetotrack = 2131100045;
    public static final int back = 2131100046;
    public static final int bad_url = 2131100047;
    public static final int badlymainted = 2131100048;
    public static final int barcode_image = 2131100049;
    public static final int birthday = 2131100050;
    public static final int blockedUser = 2131100051;
    public static final int browse = 2131100052;
    public static final int browserInformation = 2131100053;
    public static final int buffering = 2131100054;
    public static final int call_choice = 2131100055;
    public static final int call_incomming = 2131100056;
    public static final int call_outgoing = 2131100057;
    public static final int call_terminated = 2131100058;
    public static final int callblocktitle = 2131100059;
    public static final int callfiltertitle = 2131100060;
    public static final int calllog = 2131100061;
    public static final int callrecordertitle = 2131100062;
    public static final int cancelConference = 2131100063;
    public static final int cancel_request = 2131100064;
    public static final int capture_audio = 2131100065;
    public static final int capture_image = 2131100066;
    public static final int capture_name = 2131100067;
    public static final int capture_video = 2131100068;
    public static final int change_language = 2131100069;
    public static final int changegroupname = 2131100070;
    public static final int changeprofilename = 2131100071;
    public static final int changepublicfigure = 2131100072;
    public static final int checkValidation_on_mobile = 2131100073;
    public static final int check_password = 2131100074;
    public static final int choose_date = 2131100075;
    public static final int choose_file = 2131100076;
    public static final int choose_profilePic = 2131100077;
    public static final int choose_type = 2131100078;
    public static final int choose_your_option = 2131100079;
    public static final int choosegender = 2131100080;
    public static final int chrome_required = 2131100081;
    public static final int close = 2131100082;
    public static final int commNo = 2131100083;
    public static final int communication_number_from_user = 2131100084;
    public static final int communication_numbers = 2131100085;
    public static final int complaint_number = 2131100086;
    public static final int complaint_number_not_forwarded_yet = 2131100087;
    public static final int compose = 2131100088;
    public static final int computerapp = 2131100089;
    public static final int conferenceSuccessfully = 2131100090;
    public static final int connect = 2131100091;
    public static final int connect_to_internet = 2131100092;
    public static final int connecting_server = 2131100093;
    public static final int content = 2131100094;
    public static final int contents_contact = 2131100095;
    public static final int contents_email = 2131100096;
    public static final int contents_location = 2131100097;
    public static final int contents_phone = 2131100098;
    public static final int contents_sms = 2131100099;
    public static final int contents_text = 2131100100;
    public static final int corruption = 2131100101;
    public static final int create_account = 2131100102;
    public static final int dataanalysis = 2131100103;
    public static final int dataanalyzer = 2131100104;
    public static final int datachart = 2131100105;
    public static final int date_and_time_greater = 2131100106;
    public static final int date_and_time_less = 2131100107;
    public static final int date_not_available = 2131100108;
    public static final int datee = 2131100109;
    public static final int decoder_name = 2131100110;
    public static final int default_group_cant_be_deleted = 2131100111;
    /**
     * default_group_cant_be_deleted and default_group_cant_be_edited take 2131100111 and
     * 2131100112. The names first differ after be_, where d sorts before e, matching their value
     * order.
     */
    public static final int default_group_cant_be_edited = 2131100112;
    public static final int del = 2131100113;
    public static final int delete = 2131100114;
    public static final int deleteLink = 2131100115;
    public static final int deleting_invitation = 2131100116;
    public static final int deletion_failed = 2131100117;
    public static final int description = 2131100118;
    public static final int device_does_not_support_camera = 2131100119;
    public static final int device_does_not_support_flash = 2131100120;
    public static final int discard = 2131100121;
    public static final int district = 2131100122;
    public static final int districtwise = 2131100123;
    public static final int distrubance = 2131100124;
    public static final int do_reply = 2131100125;
    public static final int dutifull = 2131100126;
    public static final int dutyneglience = 2131100127;
    public static final int editArea = 2131100128;
    public static final int editUpdateemailandMobile = 2131100129;
    public static final int edit_ProfileDetails = 2131100130;
    public static final int edit_group_organisation = 2131100131;
    public static final int edit_person_category = 2131100132;
    public static final int editdelete = 2131100133;
    public static final int editing_failed = 2131100134;
    public static final int editing_organisation_name = 2131100135;
    public static final int editing_person_category = 2131100136;
    public static final int editing_successfull = 2131100137;
    public static final int editkeycode = 2131100138;
    public static final int editlang = 2131100139;
    public static final int editprofilename = 2131100140;
    public static final int editprofilepic = 2131100141;
    public static final int editsetting = 2131100142;
    public static final int edtprofile = 2131100143;
    public static final int emptyServey_question = 2131100144;
    public static final int enable_lock = 2131100145;
    public static final int encoder_name = 2131100146;
    public static final int end_call = 2131100147;
    public static final int enterAge = 2131100148;
    public static final int enterAgeValid = 2131100149;
    public static final int enterUser_idChecked = 2131100150;
    /**
     * enter_atleast_three_characters (2131100151) and enterthreechar (2131100175) are 24 apart.
     * The underscore, code 95, sorts below the lowercase t, code 116, which places the underscored
     * name earlier.
     */
    public static final int enter_atleast_three_characters = 2131100151;
    public static final int enter_beneficiaries = 2131100152;
    public static final int enter_beneficiaries_in_digits = 2131100153;
    public static final int enter_description = 2131100154;
    public static final int enter_friend_address = 2131100155;
    public static final int enter_friend_name = 2131100156;
    public static final int enter_friend_number = 2131100157;
    public static final int enter_friends_email = 2131100158;
    public static final int enter_name = 2131100159;
    public static final int enter_new_category = 2131100160;
    public static final int enter_update = 2131100161;
    public static final int enter_valid_date = 2131100162;
    public static final int enter_valid_emial = 2131100163;
    public static final int enter_worker = 2131100164;
    public static final int enteraddress = 2131100165;
    public static final int enteravalidphonenumber = 2131100166;
    public static final int enterbeneficiaries = 2131100167;
    public static final int entercommNo = 2131100168;
    public static final int enterconfirmpassword = 2131100169;
    public static final int enterdescription = 2131100170;
    public static final int enterfinaldate = 2131100171;
    public static final int enterinitialdate = 2131100172;
    public static final int enterplanname = 2131100173;
    public static final int enterthesubject = 2131100174;
    public static final int enterthreechar = 2131100175;
    public static final int enteryourmobile = 2131100176;
    public static final int enteryourname = 2131100177;
    public static final int exe = 2131100178;
    public static final int existing_invitation = 2131100179;
    public static final int fail = 2131100180;
    public static final int failed_to_capture_image = 2131100181;
    public static final int feedback = 2131100182;
    public static final int fileUploades = 2131100183;
    public static final int file_already_uploaded = 2131100184;
    public static final int file_uploaded_successfully = 2131100185;
    public static final int filter_parameter = 2131100186;
    public static final int firstlangpreffered = 2131100187;
    public static final int forgotPassword = 2131100188;
    public static final int forwarded_complaint_number = 2131100189;
    public static final int forworker = 2131100190;
    public static final int forworkerGroup = 2131100191;
    public static final int fourth_comming = 2131100192;
    public static final int from = 2131100193;
    public static final int fromJoinning = 2131100194;
    public static final int from_janta_darbar = 2131100195;
    public static final int from_press_conferrence = 2131100196;
    public static final int fromallarea = 2131100197;
    public static final int fromallgroup = 2131100198;
    public static final int fromallsource = 2131100199;
    public static final int full_permission = 2131100200;
    public static final int gender = 2131100201;
    public static final int general = 2131100202;
    public static final int gettingDistrictList = 2131100203;
    public static final int gettingPanchayat_list = 2131100204;
    public static final int gettingStatelist = 2131100205;
    public static final int getting_details = 2131100206;
    public static final int getting_inbox = 2131100207;
    public static final int getting_invitation_list = 2131100208;
    public static final int getting_list = 2131100209;
    public static final int getting_organisation_list = 2131100210;
    public static final int getting_outbox = 2131100211;
    public static final int getting_poll_result = 2131100212;
    public static final int getting_survey_questions_list = 2131100213;
    public static final int giving_rights_to_track_your_location = 2131100214;
    public static final int go_live = 2131100215;
    public static final int googlePlayService = 2131100216;
    public static final int greivence = 2131100217;
    public static final int group = 2131100218;
    public static final int group_or_org_added_successfully = 2131100219;
    public static final int group_organization = 2131100220;
    public static final int has_desktop_app = 2131100221;
    public static final int has_mobile_app = 2131100222;
    public static final int he_has_desktop_app = 2131100223;
    public static final int he_has_mobile_app = 2131100224;
    public static final int hide = 2131100225;
    public static final int hidepost = 2131100226;
    public static final int hindi = 2131100227;
    public static final int image = 2131100228;
    public static final int image_capture_cancelled = 2131100229;
    public static final int in_call = 2131100230;
    public static final int inbox = 2131100231;
    public static final int incomingaudiocall = 2131100232;
    public static final int incomingvideocall = 2131100233;
    public static final int installGoogleplay = 2131100234;
    public static final int instantmessage = 2131100235;
    public static final int instruction = 2131100236;
    public static final int instruction1 = 2131100237;
    public static final int interact = 2131100238;
    public static final int interest = 2131100239;
    public static final int invalid_file = 2131100240;
    public static final int inviation_reply = 2131100241;
    public static final int invitation = 2131100242;
    public static final int invitation_deleted_successfully = 2131100243;
    public static final int invitation_history = 2131100244;
    public static final int invitation_posted_successfully = 2131100245;
    public static final int invitattion_accepted_by_you = 2131100246;
    public static final int invite = 2131100247;
    public static final int invitetheleader = 2131100248;
    public static final int ivr_number = 2131100249;
    public static final int iwishtoJoin = 2131100250;
    public static final int jantaDarbar = 2131100251;
    public static final int janta_radio_darbar = 2131100252;
    public static final int janta_tv_darbar = 2131100253;
    public static final int join_call = 2131100254;
    public static final int join_request = 2131100255;
    public static final int journalistlistattached = 2131100256;
    public static final int keep_tracking = 2131100257;
    public static final int lang = 2131100258;
    public static final int last_commented = 2131100259;
    public static final int last_forwarded = 2131100260;
    public static final int last_generated = 2131100261;
    public static final int last_responded = 2131100262;
    public static final int last_visited = 2131100263;
    public static final int latest_to_oldest = 2131100264;
    public static final int lattitude = 2131100265;
    public static final int leaderwebPagelink = 2131100266;
    public static final int likedMessage = 2131100267;
    public static final int link = 2131100268;
    public static final int linkDelete = 2131100269;
    public static final int list_of_updates = 2131100270;
    public static final int live_audio = 2131100271;
    public static final int live_video = 2131100272;
    public static final int loading = 2131100273;
    public static final int local_problem_reply = 2131100274;
    public static final int locationTracking = 2131100275;
    public static final int lock_the_area = 2131100276;
    public static final int login = 2131100277;
    public static final int login_failed_on_webpage = 2131100278;
    public static final int login_successful_on_webpage = 2131100279;
    public static final int longitude = 2131100280;
    public static final int lower_settings = 2131100281;
    public static final int meeting = 2131100282;
    public static final int message_forwarded = 2131100283;
    public static final int message_must_not_be_empty = 2131100284;
    public static final int message_sending_failed = 2131100285;
    public static final int message_sent_successfully = 2131100286;
    public static final int min_maxAge = 2131100287;
    /**
     * mobile, mobile_number and mobno run from 2131100288 to 2131100290, while MobNo in the
     * capitalized block is 2131099861. These are four spellings with four numbers.
     */
    public static final int mobile = 2131100288;
    public static final int mobile_number = 2131100289;
    public static final int mobno = 2131100290;
    public static final int more_app = 2131100291;
    public static final int msg_default_contents = 2131100292;
    public static final int msg_default_format = 2131100293;
    public static final int msg_default_meta = 2131100294;
    public static final int msg_default_mms_subject = 2131100295;
    public static final int msg_default_status = 2131100296;
    public static final int msg_default_time = 2131100297;
    public static final int msg_default_type = 2131100298;
    public static final int myfrndgroup = 2131100299;
    public static final int myupid = 2131100300;
    public static final int needToVerify = 2131100301;
    public static final int negative = 2131100302;
    public static final int network = 2131100303;
    public static final int network_issue = 2131100304;
    public static final int new_group_added_successfully = 2131100305;
    public static final int new_plan = 2131100306;
    public static final int new_plan_url = 2131100307;
    public static final int new_topic = 2131100308;
    public static final int newstep = 2131100309;
    /**
     * no (2131100310) and yes (2131100601) are 291 apart. The pair is not adjacent, so code that
     * needs both must refer to each by name.
     */
    public static final int no = 2131100310;
    public static final int noListAvailable = 2131100311;
    public static final int noScedule = 2131100312;
    public static final int no_network_provider_open_settings = 2131100313;
    public static final int no_permission = 2131100314;
    public static final int not_deleted = 2131100315;
    public static final int not_enabled = 2131100316;
    public static final int notify_janta_tv_darbar = 2131100317;
    public static final int number_alreadyExit = 2131100318;
    public static final int number_off_calls = 2131100319;
    public static final int numbers_of_calls = 2131100320;
    public static final int official = 2131100321;
    public static final int officialPublicInv = 2131100322;
    public static final int officialPublicInv1 = 2131100323;
    public static final int officialpubinvit = 2131100324;
    public static final int oldest_to_latest = 2131100325;
    public static final int one_by_one = 2131100326;
    public static final int open = 2131100327;
    /**
     * option1 through option8 hold 2131100328 through 2131100335, so within these eight, optionN
     * equals 2131100327 plus N; for example, option5 is 2131100332. That relation comes only from
     * how the values are laid out here and nothing enforces it. options, at 2131100336, sits right
     * after option8.
     */
    public static final int option1 = 2131100328;
    public static final int option2 = 2131100329;
    public static final int option3 = 2131100330;
    public static final int option4 = 2131100331;
    public static final int option5 = 2131100332;
    public static final int option6 = 2131100333;
    public static final int option7 = 2131100334;
    public static final int option8 = 2131100335;
    public static final int options = 2131100336;
    public static final int organisationList = 2131100337;
    public static final int orselectForm = 2131100338;
    public static final int other_details = 2131100339;
    public static final int otherusage = 2131100340;
    public static final int outbox = 2131100341;
    public static final int outgoing_audio_call = 2131100342;
    public static final int outgoing_video_call = 2131100343;
    public static final int pEmail = 2131100344;
    public static final int p_post = 2131100345;
    public static final int panchayat = 2131100346;
    public static final int parliament = 2131100347;
    public static final int parti = 2131100348;
    public static final int partial_permission = 2131100349;
    public static final int particular_communication_number = 2131100350;
    public static final int password = 2131100351;
    public static final int payment = 2131100352;
    public static final int pending = 2131100353;
    public static final int pendingFriendRequest = 2131100354;
    public static final int pending_request = 2131100355;
    public static final int pending_requests = 2131100356;
    public static final int people_who_support = 2131100357;
    public static final int permissionSelected = 2131100358;
    public static final int personType = 2131100359;
    public static final int person_name = 2131100360;
    public static final int personalProb = 2131100361;
    public static final int personal_problem_reply = 2131100362;
    /**
     * phone, phoneNumber and phone_book take 2131100363, 2131100364 and 2131100365, and Phonebook
     * in the capitalized block holds 2131099891. These are four distinct fields. Uppercase N (78)
     * places phoneNumber ahead of phone_book with its underscore (95).
     */
    public static final int phone = 2131100363;
    public static final int phoneNumber = 2131100364;
    public static final int phone_book = 2131100365;
    public static final int piority = 2131100366;
    public static final int plan_sent_successfully = 2131100367;
    public static final int planname = 2131100368;
    public static final int planning = 2131100369;
    public static final int planningg = 2131100370;
    public static final int play = 2131100371;
    public static final int play_file = 2131100372;
    public static final int pleaseNetworkConnection = 2131100373;
    public static final int please_check_all_fields = 2131100374;
    public static final int please_enter_url_in_valid_format = 2131100375;
    public static final int please_fill_subject = 2131100376;
    public static final int please_fill_venue = 2131100377;
    public static final int please_select_one_item = 2131100378;
    public static final int please_wait = 2131100379;
    public static final int police_station = 2131100380;
    public static final int popular_topic = 2131100381;
    public static final int post_at_social_site = 2131100382;
    public static final int posting = 2131100383;
    public static final int posting_invitation = 2131100384;
    public static final int posting_invitation1 = 2131100385;
    public static final int postinvitation = 2131100386;
    public static final int postive = 2131100387;
    public static final int postnew = 2131100388;
    public static final int postpond = 2131100389;
    public static final int postpondConferenece = 2131100390;
    /**
     * pref1 and pref2 are consecutive at 2131100391 and 2131100392, with the digit deciding their
     * order.
     */
    public static final int pref1 = 2131100391;
    public static final int pref2 = 2131100392;
    public static final int preponedConference = 2131100393;
    public static final int preponedConferenceSuccess = 2131100394;
    public static final int pressReleaseConference = 2131100395;
    public static final int press_attach_button = 2131100396;
    public static final int problem_occured = 2131100397;
    public static final int proceed = 2131100398;
    public static final int process_is_going_on = 2131100399;
    public static final int profile = 2131100400;
    public static final int profile_detail = 2131100401;
    public static final int publicInvitation = 2131100402;
    public static final int public_inviation_reply = 2131100403;
    public static final int public_post_reply = 2131100404;
    public static final int publicpost = 2131100405;
    public static final int publicprofile = 2131100406;
    public static final int publicprofilee = 2131100407;
    public static final int publics = 2131100408;
    public static final int published_success = 2131100409;
    public static final int push_my_location = 2131100410;
    public static final int radio_darbar = 2131100411;
    public static final int rate_us = 2131100412;
    public static final int reccomend = 2131100413;
    public static final int receive_notification_on = 2131100414;
    public static final int recommend = 2131100415;
    public static final int recommend_for_particular_organisation = 2131100416;
    public static final int recommend_in_general = 2131100417;
    public static final int recommendations = 2131100418;
    public static final int recommending = 2131100419;
    public static final int record = 2131100420;
    public static final int registerUser = 2131100421;
    public static final int reject_call = 2131100422;
    public static final int remark = 2131100423;
    public static final int remark_one = 2131100424;
    public static final int removed_interest = 2131100425;
    public static final int reply = 2131100426;
    public static final int replyproblem = 2131100427;
    public static final int request_pending = 2131100428;
    public static final int resource_not_found = 2131100429;
    /**
     * The eleven result_ fields span 2131100430 to 2131100440 without a gap, from
     * result_address_book to result_wifi.
     */
    public static final int result_address_book = 2131100430;
    public static final int result_calendar = 2131100431;
    public static final int result_email_address = 2131100432;
    public static final int result_geo = 2131100433;
    public static final int result_isbn = 2131100434;
    public static final int result_product = 2131100435;
    public static final int result_sms = 2131100436;
    public static final int result_tel = 2131100437;
    public static final int result_text = 2131100438;
    public static final int result_uri = 2131100439;
    public static final int result_wifi = 2131100440;
    public static final int running_sessions = 2131100441;
    public static final int save_location = 2131100442;
    public static final int search = 2131100443;
    public static final int searchthroughremark = 2131100444;
    public static final int seek = 2131100445;
    public static final int seekAppoiment = 2131100446;
    public static final int seekAppoimentt = 2131100447;
    public static final int selectItemList = 2131100448;
    public static final int select_Document_files = 2131100449;
    public static final int select_add = 2131100450;
    public static final int select_answer = 2131100451;
    public static final int select_atleast_one_check_box = 2131100452;
    public static final int select_atleast_one_press_conference = 2131100453;
    public static final int select_atlest_One = 2131100454;
    public static final int select_audio = 2131100455;
    public static final int select_constituency = 2131100456;
    public static final int select_date = 2131100457;
    public static final int select_from_gallery = 2131100458;
    public static final int select_gram_panchayat = 2131100459;
    public static final int select_group = 2131100460;
    public static final int select_image = 2131100461;
    public static final int select_image_from_gallery = 2131100462;
    public static final int select_listing_order = 2131100463;
    public static final int select_location_first = 2131100464;
    public static final int select_number = 2131100465;
    public static final int select_option = 2131100466;
    public static final int select_police_station = 2131100467;
    /**
     * select_state (2131100468), state (2131100512), user_state (2131100560) and State
     * (2131099946) are four separate numbers. A caller that swaps one for another still compiles
     * but gets a different entry.
     */
    public static final int select_state = 2131100468;
    public static final int select_text_radio_button = 2131100469;
    public static final int select_time = 2131100470;
    public static final int select_video = 2131100471;
    public static final int select_viewing_logic = 2131100472;
    public static final int selectatleastoneradiobutton = 2131100473;
    public static final int selected_file_is_too_large = 2131100474;
    public static final int selection_one_by_one = 2131100475;
    public static final int selection_recommend = 2131100476;
    public static final int selection_recommended = 2131100477;
    public static final int send = 2131100478;
    public static final int sendFriendRequest = 2131100479;
    public static final int sendNew = 2131100480;
    public static final int send_feed = 2131100481;
    public static final int send_feedback = 2131100482;
    public static final int send_message = 2131100483;
    public static final int sending = 2131100484;
    public static final int sendpendingreq = 2131100485;
    public static final int sent_successfully = 2131100486;
    public static final int setting_priority = 2131100487;
    public static final int setting_text = 2131100488;
    public static final int settings = 2131100489;
    public static final int setvenue = 2131100490;
    public static final int share_app = 2131100491;
    public static final int share_group_location = 2131100492;
    public static final int share_location = 2131100493;
    public static final int sharemylocation = 2131100494;
    public static final int shortlistedinput = 2131100495;
    public static final int showAppoiment = 2131100496;
    public static final int show_interest = 2131100497;
    public static final int showmeallhavingnoremark = 2131100498;
    public static final int showmeallinpersoncategory = 2131100499;
    public static final int shown_interest = 2131100500;
    public static final int showpassword = 2131100501;
    public static final int sip_call = 2131100502;
    public static final int skip = 2131100503;
    public static final int social = 2131100504;
    public static final int social1 = 2131100505;
    public static final int something_went_wrong_while_sending = 2131100506;
    public static final int sort = 2131100507;
    public static final int source_not_available = 2131100508;
    public static final int startConference = 2131100509;
    public static final int start_audiocall = 2131100510;
    public static final int start_videocall = 2131100511;
    public static final int state = 2131100512;
    public static final int status = 2131100513;
    public static final int still_camera = 2131100514;
    public static final int subj = 2131100515;
    public static final int subject_and_topic_cant_be_null = 2131100516;
    /**
     * submit at 2131100517 and submitted_successfully at 2131100518 are adjacent, with the shorter
     * name first since it is a prefix of the longer.
     */
    public static final int submit = 2131100517;
    public static final int submitted_successfully = 2131100518;
    public static final int submittin_data = 2131100519;
    public static final int submitting_answer = 2131100520;
    public static final int success = 2131100521;
    public static final int successfully_removed = 2131100522;
    public static final int successfullyrecommended = 2131100523;
    public static final int successfullysent = 2131100524;
    public static final int supported_in_higher_versions = 2131100525;
    public static final int sure_to_delete = 2131100526;
    public static final int take_picture = 2131100527;
    public static final int text = 2131100528;
    public static final int text_message_alert_message = 2131100529;
    public static final int this_invitation_is_posted_by_you = 2131100530;
    public static final int time = 2131100531;
    public static final int title = 2131100532;
    public static final int titleLink = 2131100533;
    public static final int titleLink_delete = 2131100534;
    public static final int title_activity_account_option = 2131100535;
    public static final int to = 2131100536;
    public static final int total_votes = 2131100537;
    public static final int track_current_location = 2131100538;
    public static final int trackingStartInformation = 2131100539;
    public static final int transactional = 2131100540;
    public static final int transfer_alert = 2131100541;
    public static final int try_again = 2131100542;
    public static final int tv_darbar = 2131100543;
    public static final int unhide = 2131100544;
    public static final int unhidepost = 2131100545;
    public static final int update = 2131100546;
    public static final int update_app_message = 2131100547;
    public static final int update_app_title = 2131100548;
    public static final int updateplan = 2131100549;
    public static final int updating = 2131100550;
    public static final int updating_your_status = 2131100551;
    public static final int uploading_file = 2131100552;
    public static final int user_age = 2131100553;
    public static final int user_details = 2131100554;
    public static final int user_district = 2131100555;
    public static final int user_gender = 2131100556;
    public static final int user_panchayat = 2131100557;
    public static final int user_phone_number = 2131100558;
    public static final int user_police_staion = 2131100559;
    public static final int user_state = 2131100560;
    public static final int user_unblockede_successfully = 2131100561;
    public static final int userid = 2131100562;
    public static final int uses = 2131100563;
    public static final int validationEmail = 2131100564;
    public static final int validationMobile = 2131100565;
    public static final int validationforLname = 2131100566;
    public static final int validationforname = 2131100567;
    public static final int venue = 2131100568;
    public static final int venue_location = 2131100569;
    public static final int video = 2131100570;
    public static final int viewExist = 2131100571;
    public static final int viewOld = 2131100572;
    public static final int viewUpdate = 2131100573;
    public static final int view_detail = 2131100574;
    public static final int view_result = 2131100575;
    public static final int view_trial = 2131100576;
    public static final int viewexpiredinvitations = 2131100577;
    public static final int viewposted = 2131100578;
    public static final int viewprevious = 2131100579;
    public static final int voterZone = 2131100580;
    public static final int watch_tv = 2131100581;
    public static final int web = 2131100582;
    public static final int web_call = 2131100583;
    public static final int webpage_back_ground_image_size_alert = 2131100584;
    public static final int webpage_background_image_format = 2131100585;
    public static final int webpage_background_image_size = 2131100586;
    public static final int webpage_background_webpage = 2131100587;
    public static final int wellmaintained = 2131100588;
    public static final int whetherKnowingEnglish = 2131100589;
    public static final int whetherKnowingHindi = 2131100590;
    public static final int whoIcantrack = 2131100591;
    public static final int whocantrackme = 2131100592;
    public static final int whomiTrack = 2131100593;
    public static final int whotrackme = 2131100594;
    public static final int wifi_changing_network = 2131100595;
    public static final int wifi_ssid_label = 2131100596;
    public static final int wifi_type_label = 2131100597;
    public static final int with_my_locked_location = 2131100598;
    public static final int with_my_ral_location = 2131100599;
    public static final int workeradminview = 2131100600;
    /**
     * yes and yes_to_delete are neighbours at 2131100601 and 2131100602, the prefix again coming
     * first.
     */
    public static final int yes = 2131100601;
    public static final int yes_to_delete = 2131100602;
    public static final int you = 2131100603;
    public static final int you_give_right_to_admin_to_trace = 2131100604;
    public static final int you_have_already_accepted_invitation = 2131100605;
    public static final int you_have_already_supported = 2131100606;
    public static final int your_location = 2131100607;
    /**
     * yourcommnumber ends the lowercase block at 2131100608. The next value belongs to the first
     * of the eleven fields declared below it.
     */
    public static final int yourcommnumber = 2131100608;

    /**
     * The last block holds 11 fields from 2131100609 to 2131100619, carrying on from
     * yourcommnumber. Their names start again from a, so the class as a whole is not in
     * alphabetical order by name, even though values still rise from here to the end.
     */
    public static final int auth_google_play_services_client_facebook_display_name = 2131100609;
    public static final int auth_google_play_services_client_google_display_name = 2131100610;
    public static final int cast_notification_connected_message = 2131100611;
    public static final int cast_notification_connecting_message = 2131100612;
    public static final int cast_notification_disconnect = 2131100613;
    public static final int create_calendar_message = 2131100614;
    public static final int create_calendar_title = 2131100615;
    public static final int decline = 2131100616;
    public static final int doubango_revision = 2131100617;
    public static final int store_picture_message = 2131100618;
    /**
     * store_picture_title holds 2131100619, the highest value in the class. The int ceiling of
     * 2147483647 is only 16383028 above it, so adding an offset larger than that to any value here
     * overflows to a negative number.
     */
    public static final int store_picture_title = 2131100619;
}
