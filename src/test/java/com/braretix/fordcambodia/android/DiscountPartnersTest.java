package com.braretix.fordcambodia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.fordcambodia.android.activity.ActivityDiscountPartners;
import com.braretix.fordcambodia.android.activity.ActivityPartnershipDetail;

import org.junit.Test;

// Discount partners: after login for the partners screen (target 307) the loyalty server lists the
// member card and the partners with their discounts; a partner opens its offer, including one whose
// valid-until date has passed (the code neither hides nor marks it).
public class DiscountPartnersTest extends AppTest {
    @Test
    public void partnersListOpensAPartnersOffer() throws Exception {
        // Logs in for target 307 and opens the screen from the intent that login leads to, checked
        // to be the partners screen.
        ActivityDiscountPartners partners = open(ActivityDiscountPartners.class,
                RoadsideAssistantTest.checked(LoginTest.logIn("012345678", "012345678", "307"), ActivityDiscountPartners.class));
        // Both partners, Riverside Cafe and City Tyres, must be laid out as rows.
        RecyclerView list = RoadsideAssistantTest.rows(partners, R.id.recycle_partnership, 2);
        String rows = texts(list);
        assertTrue(rows, rows.contains("Riverside Cafe | 10% | City Tyres | 15%"));
        assertTrue(texts(partners.findViewById(R.id.container_saving_points)),
                texts(partners.findViewById(R.id.container_saving_points)).contains("You have 0 points"));
        // No points yet, so the card has no expiry date, and the partners list all the same.
        assertFalse(texts(partners.findViewById(R.id.container_saving_points)).contains(partners.getString(R.string.expired_date)));

        // Child 1 is the second row, City Tyres, so the detail below shows that partner's offer.
        list.getChildAt(1).findViewById(R.id.card_partnership).performClick();
        ActivityPartnershipDetail detail = open(ActivityPartnershipDetail.class,
                RoadsideAssistantTest.started(partners, ActivityPartnershipDetail.class));
        TextView offer = detail.findViewById(R.id.tv_description_detail);
        LocationTest.shows(offer, "15% off tyres and alignment.");
        assertEquals("City Tyres", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The valid-until date is shown as the server gives it, whether or not it has passed.
        assertEquals("2026-06-30", ((TextView) detail.findViewById(R.id.tv_date_time)).getText().toString());
    }
}
