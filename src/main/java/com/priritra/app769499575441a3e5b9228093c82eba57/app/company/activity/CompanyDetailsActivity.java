/*
 * Shows one company's details. The button label and screen title go to ButtonDetailsActivity,
 * which calls request, passes the data JSON to onData, and reveals the button once data has
 * arrived. onData parses a Company and lays out its fields through show; a click on the button
 * opens the company's product list.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.company.activity;

import android.text.Html;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.ButtonDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Company;

/**
 * A company's details (the "accountId" extra): logo, name, contacts, address and its description
 * in HTML; the button opens the company's products.
 */
public class CompanyDetailsActivity extends ButtonDetailsActivity {

	public CompanyDetailsActivity() {
		super(R.string.company_details, R.string.company_products);
	}

	@Override
	protected void request(AsyncHttpResponseHandler h) {
		// The same accountId extra is reused in onClick, so both the details request and the
		// product list refer to one company.
		AppModelHttpClient.getCompanyDetails(getIntent().getStringExtra("accountId"), h);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onData(String data) {
		Company c = Globals.gson.fromJson(data, Company.class);
		String desc = c.getUserCompanyDesc();
		// A null description becomes an empty string before HTML parsing. After the text come
		// resource id and value pairs; show skips any pair whose value is empty, so a company
		// without a telephone number gets no telephone line.
		show(c.getUserCompanyLogo(), R.drawable.ic_member_logo_default, c.getAccountUserName(),
				Html.fromHtml(desc == null ? "" : desc), R.string.format_link_name,
				c.getUserLinkName(), R.string.format_mobile, c.getUserLinkMobileNum(),
				R.string.format_tel, c.getUserLinkTelNum(), R.string.format_address,
				c.getUserLinkAddress());
	}

	@Override
	public void onClick(View v) {
		// The button becomes visible only after the details have loaded, so this click cannot
		// happen before then.
		ActivityJumper.jumpToCompanyProductListActivity(this, getIntent().getStringExtra("accountId"));
	}
}
