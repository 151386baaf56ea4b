/*
 * Deserialization target for a catalogue tree: a result code, a message and a list of top-level
 * nodes. Each node carries a name, an ID, a year and a Children list of the same node type. In the
 * sample, top-level nodes hold chapters and some chapters hold sections, so the same class serves
 * every depth and recursion over Children walks the whole tree.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import java.util.List;

public class GetSectionAndChapter {


    /**
     * ResultCode : 0
     * Message :
     * Data : [{"Name":"物理化学","ID":"zn9cH8XnWs9ckRJALd3RsA==","Year":"2017","Children":[{"Name":"第一章化学热力学2","ID":"JxsCUtlbjDxuJ57P6F46vA==","Year":"2017"},{"Name":"第二章化学动力学","ID":"AEpTAhut9Sih6xtg44ODWA==","Year":"2017"}]},{"Name":"无机及分析化学","ID":"MG3Kln15TlCx+9FghnCovQ==","Year":"2017","Children":[{"Name":"第九章 误差与分析数据处理","ID":"a3IJBxJAlpbAIoshPjvcvw==","Year":"2017","Children":[{"Name":"第一节 误差及其来源","ID":"ltxmloT34yn5/kuDOr4JHw==","Year":"2017"},{"Name":"第三节 滴定分析法简介","ID":"6cMHXN9j7bC3ml8VOh/ROg==","Year":"2017"}]},{"Name":"第一章化学热力学","ID":"n3qtGgNCtiHHXFUm+PpSCA==","Year":"2017","Children":[{"Name":"第二节 化学热力学初步","ID":"JAvY67Dr1JUu6/qNCZgB9g==","Year":"2017"},{"Name":"第一节 体系与环境状态函数过程热效应","ID":"kmsLJBPrv2HAoJXzGiLMSQ==","Year":"2017"}]},{"Name":"第三章 定量化学分析导论","ID":"Krteat40sRF6I5+g0TYh6g==","Year":"2017","Children":[{"Name":"第三节 滴定分析法简介","ID":"DdloV6TQscvQXvng9/HSSg==","Year":"2017"}]},{"Name":"第四章 水溶液化学和沉淀反应","ID":"OG9iN3UErmMyysh3xmFpXA==","Year":"2017","Children":[{"Name":"第二节 水溶液化学","ID":"DdhXuNR2JV57tGaXqW1ptw==","Year":"2017"},{"Name":"第三节 沉淀反应","ID":"0d8Y0ZSeQmgq1LqpoGI8sw==","Year":"2017"},{"Name":"第一节 化学反应的主要特征","ID":"AeXWvHUxnXU6s238Nq6Dfg==","Year":"2017"}]},{"Name":"第五章 氧化还原与电化学","ID":"wjLGguFPHO/OnGubTa4/7g==","Year":"2017","Children":[{"Name":"第一节 氧化还原反应","ID":"a+8D4JRqODY8GBy5O4x6Dg==","Year":"2017"},{"Name":"第二节 原电池与电极电势","ID":"gnbNTy3V0kLSwWhkeMijwg==","Year":"2017"},{"Name":"第三节 电解（略）","ID":"TgUt5XK6/Fp5w0IxlgwbyA==","Year":"2017"}]},{"Name":"第六章 配位化合物","ID":"h+5Keaat8Hsutw45l3FwPw==","Year":"2017","Children":[{"Name":"第一节 配合物的基本概念","ID":"EXORXMNaqBwEpJgaaEj/7w==","Year":"2017"},{"Name":"第三节 配合物在水中的稳定性","ID":"vUupkz23qP6/Vm8uBv18xA==","Year":"2017"},{"Name":"第二节 配合物的化学键理论","ID":"BK3C08Ar6kORBvTjNdOCNw==","Year":"2017"}]},{"Name":"第七章 原子结构与元素周期系","ID":"kIQpNVD0fYgfFnY5dPtnEQ==","Year":"2017","Children":[{"Name":"第一节 核外电子运动状态","ID":"SBe97MvQAWD5zCy16LdfPw==","Year":"2017"},{"Name":"第二节 核外电子排布与元素周期表","ID":"s/O3lIFOhHeVV8XpsWuH0Q==","Year":"2017"},{"Name":"第三节 元素基本性质的周期性","ID":"DmRWHIkuOb7IwsHV78D1lw==","Year":"2017"}]},{"Name":"第八章 分子结构与晶体结构","ID":"gtu5M4j3PBKeNsmq5p0Isw==","Year":"2017","Children":[{"Name":"第一节 分子结构的周期性","ID":"+WFmpQCtB8p/Lv0Q2fqTzw==","Year":"2017"}]}]},{"Name":"有机化学","ID":"cIAIUnLzz6g25tjZup7f9g==","Year":"2017","Children":[{"Name":"第二章 烯烃 自由基加成","ID":"1nBoK2GcTeCWpLJ5QNfYZw==","Year":"2017","Children":[{"Name":"第二节 自由基加成反应","ID":"CN1lLCoYR+IvM6tIjIKzeA==","Year":"2017"},{"Name":"第一节","ID":"5DEgohsvcaSE49H2VlHkeA==","Year":"2017"}]}]}]
     */

    public int ResultCode;
    public String Message;
    /**
     * Top-level nodes in the order received.
     */
    public List<GetSectionAndChapterData> Data;

    /**
     * Stores the given list reference itself.
     */
    public GetSectionAndChapter(List<GetSectionAndChapterData> data) {
        Data = data;
    }

    public static class GetSectionAndChapterData {
        /**
         * Name : 物理化学
         * ID : zn9cH8XnWs9ckRJALd3RsA==
         * Year : 2017
         * Children : [{"Name":"第一章化学热力学2","ID":"JxsCUtlbjDxuJ57P6F46vA==","Year":"2017"},{"Name":"第二章化学动力学","ID":"AEpTAhut9Sih6xtg44ODWA==","Year":"2017"}]
         */

        public String Name;
        public String ID;
        /**
         * Declared int while the sample sends "2017" in quotes; Gson's numeric reader parses such
         * a quoted number, giving 2017.
         */
        public int Year;
        /**
         * Absent for leaves, such as the two chapters under the first sample node, and then it
         * stays null rather than empty.
         */
        public List<GetSectionAndChapterData> Children;
        /**
         * Not part of the sample JSON, so it holds 0 after parsing until other code assigns it.
         */
        public int position ;//用来个点击扩张选择时能够找到实体类;
    }
}
