package com.garlevel.defenderheroes;

public final class R {
	private R() {
	}

	public final static class string {
		private string() {
		}

		public static int app_label = 2131558429;

		public static int app_name = 2131558431;

		public static int app_id = 2131558428;
	}

	public final static class drawable {
		private drawable() {
		}

		public static int icon = 2131165328;
	}

	public final static class layout {
		private layout() {
		}

		public static int appongallary = 2131427357;
		public static int custom_notification_layout = 2131427367;
		public static int custom_error_notification = 2131427366;
		public static int cutom_title_roatating = 2131427368;
		public static int main = 2131427371;
	}

	public final static class id {
		private id() {
		}

		public static int title_progress_bar = 2131230943;
		public static int progressBar = 2131230882;
		public static int text = 2131230936;

	}

	public final static class style {
		private style() {
		}

		public static int AppTitleStyle = 2131623942;
		public static int AppShortDescriptionStyle = 2131623941;
		public static int SelectedCategoryTitle = 2131624146;
		public static int ItemSizeStyle = 2131624104;
		public static int CutomTitleTextStyle = 2131624103;
	}

}
