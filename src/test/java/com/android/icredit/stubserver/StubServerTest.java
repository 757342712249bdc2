package com.android.icredit.stubserver;

import static org.junit.Assert.assertEquals;

import com.android.icredit.AppRun;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.EntSearchActionImpl;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StubServerTest {

    @AfterClass
    public static void sample() {
        AppRun.serve(AppRun.SAMPLE);
    }

    /** Enterprise i: "恒达科技i" (or "恒达贸易i" when i divides by 3), in GD when i is even, else BJ, with i*10 万 capital. */
    private static File data() throws Exception {
        StringBuilder ents = new StringBuilder();
        for (int i = 1; i <= 150; i++) {
            ents.append(i > 1 ? "," : "").append(String.format("{\"Unique\":\"E%d\",\"Name\":\"恒达%s%d有限公司\",\"Province\":\"%s\",\"RegistCapi\":\"%d万元人民币\"}",
                    i, i % 3 == 0 ? "贸易" : "科技", i, i % 2 == 0 ? "GD" : "BJ", i * 10));
        }
        File file = new File("target/stub-search-data.json");
        Files.write(file.toPath(), ("{\"enterprises\":[" + ents + "]}").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static ParamsVO params(String value1, String value2, String value3) {
        ParamsVO p = new ParamsVO();
        p.setItemValue1(value1);
        p.setItemValue2(value2);
        p.setItemValue3(value3);
        return p;
    }

    @Test
    public void aFilteredSearchAnswersOnePageOfTheMatchingEnterprisesInOrder() throws Exception {
        AppRun.serve(data());
        AppRun.Answer<SearchResultVO> answer = new AppRun.Answer<>();
        new EntSearchActionImpl().searchEnterprisesByFilter("科技", "default", null, null, new CityVO("广东", "", "GD", 0), 2,
                params(null, "RegistCapi", "false"), null, params("200", "", null), null, null, answer);
        List<String> expected = new ArrayList<>(), got = new ArrayList<>();
        for (int i = 150; i >= 20; i--) {
            if (i % 2 == 0 && i % 3 != 0) {
                expected.add("恒达科技" + i + "有限公司");
            }
        }
        for (EntSearchVO e : answer.await().result.getResult()) {
            got.add(e.getName());
        }
        assertEquals(expected.size(), answer.result.getPaging().getTotalRecords());
        assertEquals(expected.subList(20, 40), got);
    }
}
