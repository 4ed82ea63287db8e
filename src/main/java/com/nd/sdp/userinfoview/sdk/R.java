package com.nd.sdp.userinfoview.sdk;

public final class R {
    public R() {
    }

    @SuppressWarnings("all")
    public static final class drawable {
        public static final int uivs_default_icon = 2130842500;
    }

    public static final class id {
        public static final int uivs_lang_changed = 2131755112;
        public static final int uivs_query = 2131755113;
        public static final int uivs_update = 2131755114;
    }

    @SuppressWarnings("all")
    public static final class string {
        public static final int uivs_error_callback_can_not_be_null = 2131369630;
        public static final int uivs_error_component_can_not_be_empty = 2131369631;
        public static final int uivs_error_context_can_not_be_null = 2131369632;
        public static final int uivs_error_count_can_not_less_than_one = 2131369633;
        public static final int uivs_error_empty_group_request = 2131370277;
        public static final int uivs_error_empty_list = 2131369634;
        public static final int uivs_error_group_view_can_not_be_null = 2131369635;
        public static final int uivs_error_illegal_uid = 2131369636;
        public static final int uivs_error_inflater_can_not_be_null = 2131369637;
        public static final int uivs_error_insert_view_have_a_illegal_parent = 2131369638;
        public static final int uivs_error_invalid_color = 2131369639;
        public static final int uivs_error_after_process_name_empty = 2131370276;
    }
}
