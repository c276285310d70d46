/*
 * Holds a single int caseId, set once by the constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class GetBankCaseDetailsReq {
    private int caseId;

    public GetBankCaseDetailsReq(int caseId) {
        this.caseId = caseId;
    }
}
