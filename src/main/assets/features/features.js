// 本地H5页面共用：通过 androidForJS 取得原生页面交来的数据并显示。
var LABELS = {
    Category: "公告类型", Party: "当事人", SubmitDate: "刊登日期", Court: "公告法院", Content: "公告内容",
    kindcode: "专利类型", ipc: "IPC分类", legalstatus: "法律状态", applicationyear: "申请年份",
    status: "商标状态", intcls: "国际分类", category: "证书类别", appyear: "申请年份"
};

function label(key) {
    return LABELS[key] || LABELS[String(key).toLowerCase()] || key;
}

function row(name, value) {
    var tr = document.createElement("tr");
    var th = document.createElement("th");
    var td = document.createElement("td");
    th.textContent = name;
    td.textContent = value == null ? "-" : value;
    tr.appendChild(th);
    tr.appendChild(td);
    return tr;
}

function read(method) {
    try {
        return JSON.parse(androidForJS[method]());
    } catch (e) {
        return null;
    }
}

// 一条记录：每个字段一行（Id 不显示）
function showRecord(target) {
    var data = read("getJson4group") || {};
    var table = document.createElement("table");
    document.getElementById("title").textContent = data.Category || "";
    for (var key in data) {
        if (key !== "Id") {
            table.appendChild(row(label(key), data[key]));
        }
    }
    document.getElementById(target).appendChild(table);
}

// 点一条：打开列表页，只列这一类
function filter(page, key, item, comName) {
    return function () {
        var p = {text: item.Desc, comName: comName};
        p[key] = item.Value;
        androidForJS.filterResult(page, JSON.stringify(p));
    };
}

// 分组统计：每组一个标题，每项一行，条的长度按数量；给了列表页 page 时，点一条打开这一类的列表
function showGroups(target, page) {
    var params = read("transmitParams") || {};
    var groups = read("getJson4group") || [];
    var box = document.getElementById(target);
    document.getElementById("title").textContent = params.companyName || "";
    for (var i = 0; i < groups.length; i++) {
        var items = groups[i].Items || [];
        var max = 1;
        for (var j = 0; j < items.length; j++) {
            max = Math.max(max, items[j].Count);
        }
        var h = document.createElement("h3");
        h.textContent = label(groups[i].Key);
        box.appendChild(h);
        for (var k = 0; k < items.length; k++) {
            var bar = document.createElement("div");
            bar.className = "bar";
            bar.style.width = Math.round(items[k].Count * 100 / max) + "%";
            bar.textContent = items[k].Desc + "  " + items[k].Count;
            if (page) {
                bar.onclick = filter(page, groups[i].Key, items[k], params.companyName);
            }
            box.appendChild(bar);
        }
    }
    if (groups.length === 0) {
        box.textContent = "暂无数据";
    }
}
