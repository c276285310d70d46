/*
 * Covers the enterprise's own project list and the screens it opens: the add form, the detail
 * screen and editing. openMyProjects logs in a new company and publishes projects directly through
 * the API, then opens the list from the Mine tab and waits for the first page. Every test must
 * call it first, because it sets the list field that pending() reads. Saving or deleting on
 * another screen makes the list reload, which the tests observe through waitUntil.
 */
package com.calsator.investgo.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.req.AddSelfProjectReq;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.RequestBodies;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelfProjectListActivityTest extends TestSupport {

    private SelfProjectListActivity list;

    /** An enterprise logs in, has `published` projects and opens My projects from the Mine tab. */
    private void openMyProjects(String... published) throws Exception {
        MainActivity main = openMain();
        // The company must exist before addItem is called, since the projects below are published
        // for it.
        newCompany();
        for (String name : published) {
            // Every project shares the same fields except its name, so the tests can tell rows
            // apart by name alone.
            assertTrue(RetrofitClient.getApi().addItem(RequestBodies.toJsonBody(new AddSelfProjectReq(name, "2026-01-05",
                    "113", "C", "1", "3亿元", "<p>介绍</p>", "张三", "13900000099", "z@example.com"))).blockingFirst().isSuccess());
        }
        tap(main.findViewById(R.id.rb5));
        tap(main.findViewById(R.id.btn_project_list));
        list = launchNext(main, SelfProjectListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // A page holds at most ten rows, so eleven published projects still wait for ten; with
        // none it waits for an empty list.
        waitUntil("the pending projects", () -> rows.getAdapter().getItemCount() == Math.min(published.length, 10));
    }

    /**
     * The view is looked up on every call, so it always reflects the activity currently held in
     * list.
     */
    private RecyclerView pending() {
        return list.findViewById(R.id.recyclerView);
    }

    @Test
    public void addedProjectIsListedUnderReview() throws Exception {
        openMyProjects();
        tap(list.findViewById(R.id.btnAdd));
        SelfProjectAddActivity add = launchNext(list, SelfProjectAddActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText("测试工厂项目");
        tap(add.findViewById(R.id.tvDate));
        // button1 is the dialog's positive button, which accepts the date the picker opens on.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        pickCountries(add, R.id.tvCountry, "德国");
        click(add.findViewById(R.id.industryRecyclerView), "制造业");
        click(add.findViewById(R.id.typeRecyclerView), "绿地投资");
        ((EditText) add.findViewById(R.id.etMoney)).setText("1亿元");
        ((EditText) add.findViewById(R.id.etDesc)).setText("<p>介绍</p>");
        ((EditText) add.findViewById(R.id.etContactName)).setText("张三");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13900000092");
        ((EditText) add.findViewById(R.id.etEmail)).setText("a@example.com");
        tap(add.findViewById(R.id.btnAdd));

        // Saving closes the form and reloads the list; the new row also shows its country.
        waitUntil("the new project", () -> shows(pending(), "测试工厂项目"));
        assertEquals("项目新建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertTrue(shows(pending(), "德国"));
    }

    @Test
    public void addAsksForEveryFieldAndTakesThreeTypesAtMost() throws Exception {
        openMyProjects();
        tap(list.findViewById(R.id.btnAdd));
        SelfProjectAddActivity add = launchNext(list, SelfProjectAddActivity.class);
        View save = add.findViewById(R.id.btnAdd);
        // Each tap on save with a field missing shows a numbered message, and the next line fills
        // that field. The order of the steps therefore pins the form's validation order: name,
        // date, country, industry, type, money, description, contact, phone, then the last field.
        assertEquals("请完善项目信息1", toastAfter(save));
        ((EditText) add.findViewById(R.id.etName)).setText("项目");
        assertEquals("请完善项目信息2", toastAfter(save));
        ((TextView) add.findViewById(R.id.tvDate)).setText("2026-01-05");
        assertEquals("请完善项目信息3", toastAfter(save));
        ((TextView) add.findViewById(R.id.tvCountry)).setText("德国");
        assertEquals("请完善项目信息4", toastAfter(save));
        click(add.findViewById(R.id.industryRecyclerView), "采矿");
        assertEquals("请完善项目信息5", toastAfter(save));
        RecyclerView types = add.findViewById(R.id.typeRecyclerView);
        // Six type flags exist; of the four taps only the first three are taken.
        for (String type : new String[]{"绿地投资", "股权并购", "合资合作", "工程承包"}) click(types, type);
        assertEquals(Arrays.asList(true, true, true, false, false, false), checks(types));
        // Unchecking the first type frees a slot, which the fourth one then takes.
        click(types, "绿地投资");
        click(types, "工程承包");
        assertEquals(Arrays.asList(false, true, true, true, false, false), checks(types));
        assertEquals("请完善项目信息6", toastAfter(save));
        ((EditText) add.findViewById(R.id.etMoney)).setText("1亿元");
        assertEquals("请完善项目信息7", toastAfter(save));
        ((EditText) add.findViewById(R.id.etDesc)).setText("介绍");
        assertEquals("请完善项目信息8", toastAfter(save));
        ((EditText) add.findViewById(R.id.etContactName)).setText("张三");
        assertEquals("请完善项目信息9", toastAfter(save));
        ((EditText) add.findViewById(R.id.etPhone)).setText("13900000098");
        assertEquals("请完善项目信息10", toastAfter(save));
        // With the last field still empty, the form stays open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void projectOpensItsDetailAndIsEditedThere() throws Exception {
        openMyProjects("德国电池工厂项目");
        click(pending(), "德国电池工厂项目");
        SelfProjectDetailActivity detail = launchNext(list, SelfProjectDetailActivity.class);
        waitUntil("the detail", () -> shows(detail.getWindow().getDecorView(), "德国电池工厂项目"));
        assertEquals("待审核", text(detail, R.id.tvStatus));
        assertEquals("制造业", text(detail, R.id.tvIndustry));

        tap(detail.findViewById(R.id.btnEdit));
        SelfProjectAddActivity edit = launchNext(detail, SelfProjectAddActivity.class);
        EditText name = edit.findViewById(R.id.etName);
        waitUntil("the form", () -> name.getText().toString().equals("德国电池工厂项目"));
        assertEquals("德国", text(edit, R.id.tvCountry));
        name.setText("德国储能工厂项目");
        tap(edit.findViewById(R.id.btnAdd));
        // Saving an edit first asks for confirmation, and tvSecond confirms it.
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tvSecond).performClick();

        // The detail screen shows the new name once the save returns, and the list behind it
        // reloads too.
        waitUntil("the saved name", () -> text(detail, R.id.tvName).equals("德国储能工厂项目"));
        assertEquals("项目保存成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the list", () -> shows(pending(), "德国储能工厂项目"));
    }

    @Test
    public void ownProjectsLoadMoreUntilTheTotal() throws Exception {
        // Eleven projects is one more than a page, so exactly one row comes with the second page.
        String[] eleven = new String[11];
        for (int i = 0; i < eleven.length; i++) eleven[i] = "项目" + (i + 1);
        openMyProjects(eleven);
        RecyclerView rows = pending();
        assertEquals(10, rows.getAdapter().getItemCount());
        pullUp(rows);
        waitUntil("the last project", () -> rows.getAdapter().getItemCount() == 11);
        // A pull once all eleven are shown must not add rows.
        pullUp(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
        // With newest first, the earliest project can only come with the second page.
        assertTrue(shows(rows, "项目1"));
    }

    @Test
    public void swipeMenuDeletesAfterTheNotice() throws Exception {
        openMyProjects("先发项目", "后发项目");
        // Newest first: the first row's menu is the later project's.
        click(pending(), "删除");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除此项目吗?", text(notice, R.id.tvContent));
        // Confirming deletes the newer project, and the list reloads with only the earlier one.
        notice.findViewById(R.id.tvSecond).performClick();

        waitUntil("the reloaded list", () -> texts(pending(), R.id.item_tv_title)
                .equals(Collections.singletonList("先发项目")));
    }
}
