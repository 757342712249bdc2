/*
 * Holds a set of tallies as plain mutable fields, each read and written through its own getter and
 * setter with no validation, derivation or cross-field logic. Every field but one is an int, so an
 * instance nobody has filled reports 0 for each count, and the one String field starts as null.
 * Fields are independent: setting one never changes another, and the class keeps no totals.
 */
package com.android.icredit.appmodel.enterprise;

/**
 * Has only the implicit no-argument constructor, so a new instance is usable at once and is filled
 * field by field through the setters.
 */
public class CountInfoVO {

    /**
     * Field names start with a capital letter and the getter and setter names repeat them exactly,
     * so a rename must change all three together to keep each accessor pair matching.
     */
    private int AnnualReportCount;
    private int SoftCRCount;
    /**
     * The only non-int field; unlike the counts it has no zero default, so callers reading it
     * before setAnnualReport runs get null.
     */
    private String AnnualReport;
    private int NewsCount;
    private int WebCount;
    private int ViewCount;
    private int WorkCRCount;
    private int InvesterCount;
    /**
     * Several counts come in pairs such as CTANewCount and CTACount or PatentNewCount and
     * PatentCount; the class stores each pair as two unrelated ints and never checks one against
     * the other.
     */
    private int CTANewCount;
    private int SAICNewCount;
    private int CertificateCount;
    private int PatentNewCount;
    private int PatentCount;
    private int CopyrightCount;
    private int CommentCount;
    private int RecruitCount;
    private int ZhiXingNewCount;
    private int JudgementCount;
    private int SAICCount;
    private int JudgementNewCount;
    private int CerCategoryCount;
    private int ZhiXingCount;
    private int ShiXinNewCount;
    private int ShiXinCount;
    private int CTACount;


    public int getAnnualReportCount() {
        return AnnualReportCount;
    }

    /**
     * Stores the argument as given, so negative values are kept; the same holds for every int
     * setter below.
     */
    public void setAnnualReportCount(int AnnualReportCount) {
        this.AnnualReportCount = AnnualReportCount;
    }

    public int getSoftCRCount() {
        return SoftCRCount;
    }

    public void setSoftCRCount(int SoftCRCount) {
        this.SoftCRCount = SoftCRCount;
    }

    /**
     * Returns null until a value is set, so string operations on the result need a null check.
     */
    public String getAnnualReport() {
        return AnnualReport;
    }

    public void setAnnualReport(String AnnualReport) {
        this.AnnualReport = AnnualReport;
    }

    public int getNewsCount() {
        return NewsCount;
    }

    public void setNewsCount(int NewsCount) {
        this.NewsCount = NewsCount;
    }

    public int getWebCount() {
        return WebCount;
    }

    public void setWebCount(int WebCount) {
        this.WebCount = WebCount;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public int getWorkCRCount() {
        return WorkCRCount;
    }

    public void setWorkCRCount(int WorkCRCount) {
        this.WorkCRCount = WorkCRCount;
    }

    public int getInvesterCount() {
        return InvesterCount;
    }

    public void setInvesterCount(int InvesterCount) {
        this.InvesterCount = InvesterCount;
    }

    public int getCTANewCount() {
        return CTANewCount;
    }

    public void setCTANewCount(int CTANewCount) {
        this.CTANewCount = CTANewCount;
    }

    public int getSAICNewCount() {
        return SAICNewCount;
    }

    public void setSAICNewCount(int SAICNewCount) {
        this.SAICNewCount = SAICNewCount;
    }

    public int getCertificateCount() {
        return CertificateCount;
    }

    public void setCertificateCount(int CertificateCount) {
        this.CertificateCount = CertificateCount;
    }

    public int getPatentNewCount() {
        return PatentNewCount;
    }

    public void setPatentNewCount(int PatentNewCount) {
        this.PatentNewCount = PatentNewCount;
    }

    public int getPatentCount() {
        return PatentCount;
    }

    public void setPatentCount(int PatentCount) {
        this.PatentCount = PatentCount;
    }

    public int getCopyrightCount() {
        return CopyrightCount;
    }

    public void setCopyrightCount(int CopyrightCount) {
        this.CopyrightCount = CopyrightCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getRecruitCount() {
        return RecruitCount;
    }

    public void setRecruitCount(int RecruitCount) {
        this.RecruitCount = RecruitCount;
    }

    public int getZhiXingNewCount() {
        return ZhiXingNewCount;
    }

    public void setZhiXingNewCount(int ZhiXingNewCount) {
        this.ZhiXingNewCount = ZhiXingNewCount;
    }

    public int getJudgementCount() {
        return JudgementCount;
    }

    public void setJudgementCount(int JudgementCount) {
        this.JudgementCount = JudgementCount;
    }

    public int getSAICCount() {
        return SAICCount;
    }

    public void setSAICCount(int SAICCount) {
        this.SAICCount = SAICCount;
    }

    public int getJudgementNewCount() {
        return JudgementNewCount;
    }

    public void setJudgementNewCount(int JudgementNewCount) {
        this.JudgementNewCount = JudgementNewCount;
    }

    public int getCerCategoryCount() {
        return CerCategoryCount;
    }

    public void setCerCategoryCount(int CerCategoryCount) {
        this.CerCategoryCount = CerCategoryCount;
    }

    public int getZhiXingCount() {
        return ZhiXingCount;
    }

    public void setZhiXingCount(int ZhiXingCount) {
        this.ZhiXingCount = ZhiXingCount;
    }

    public int getShiXinNewCount() {
        return ShiXinNewCount;
    }

    public void setShiXinNewCount(int ShiXinNewCount) {
        this.ShiXinNewCount = ShiXinNewCount;
    }

    public int getShiXinCount() {
        return ShiXinCount;
    }

    public void setShiXinCount(int ShiXinCount) {
        this.ShiXinCount = ShiXinCount;
    }

    public int getCTACount() {
        return CTACount;
    }

    /**
     * Last accessor pair; adding a count means adding a field plus a matching getter and setter in
     * the same style.
     */
    public void setCTACount(int CTACount) {
        this.CTACount = CTACount;
    }
}
