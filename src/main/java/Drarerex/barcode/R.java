package Drarerex.barcode;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int bright_blue=0x7f040004;
        public static final int cancel_normal=0x7f040000;
        public static final int cancel_pressed=0x7f040001;
        public static final int confirm_normal=0x7f040002;
        public static final int confirm_pressed=0x7f040003;
        public static final int selection_background_color=0x7f040005;
    }
    public static final class drawable {
        public static final int aac=0x7f020000;
        public static final int apk=0x7f020001;
        public static final int avi=0x7f020002;
        public static final int back=0x7f020003;
        public static final int blank=0x7f020004;
        public static final int borderless_button=0x7f020005;
        public static final int btn_cancel_selector=0x7f020006;
        public static final int btn_confirm_selector=0x7f020007;
        public static final int doc=0x7f020008;
        public static final int folder=0x7f020009;
        public static final int gif=0x7f02000a;
        public static final int ic_action_create=0x7f02000b;
        public static final int ic_action_create_light=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int jpg=0x7f02000e;
        public static final int mp3=0x7f02000f;
        public static final int mp4=0x7f020010;
        public static final int pdf=0x7f020011;
        public static final int png=0x7f020012;
        public static final int ppt=0x7f020013;
        public static final int rar=0x7f020014;
        public static final int rtf=0x7f020015;
        public static final int txt=0x7f020016;
        public static final int xls=0x7f020017;
        public static final int zip=0x7f020018;
    }
    public static final class id {
        public static final int btn_back=0x7f060001;
        public static final int btn_cancel=0x7f060005;
        public static final int btn_choose=0x7f060006;
        public static final int btn_create_folder=0x7f060003;
        public static final int details=0x7f06000b;
        public static final int directory_info=0x7f060000;
        public static final int edt_name=0x7f060008;
        public static final int footer_buttons=0x7f060004;
        public static final int icon=0x7f060009;
        public static final int name=0x7f06000a;
        public static final int txt_current_dir=0x7f060002;
        public static final int txt_msg=0x7f060007;
    }
    public static final class layout {
        public static final int chooser_list=0x7f030000;
        public static final int dialog_new_folder=0x7f030001;
        public static final int file_row=0x7f030002;
    }
    public static final class string {
        public static final int back=0x7f05000a;
        public static final int cancel=0x7f050000;
        public static final int confirm=0x7f050001;
        public static final int create_folder_error=0x7f050009;
        public static final int create_folder_error_already_exists=0x7f050008;
        public static final int create_folder_error_no_write_access=0x7f050007;
        public static final int create_folder_msg=0x7f050005;
        public static final int create_folder_success=0x7f050006;
        public static final int create_folder_title=0x7f050004;
        public static final int current_folder=0x7f050003;
        public static final int file_size=0x7f050002;
        public static final int select_here=0x7f05000b;
    }
}
