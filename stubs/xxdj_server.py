"""Stand-in for the app's backend (the xxdj server), used by the tests and the start command.

It is not the real server. It answers the calls in its CALLS table from the seed data
in xxdj_data.json (next to this file), keeps every change in memory only, and serves one
placeholder PNG for every photo URL under /xxdj/upload/.

Run: python3 stubs/xxdj_server.py PORT   (PORT 0 takes a free port; the port is printed first.)
"""
import datetime
import json
import os
import signal
import sys
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "xxdj_data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
with open(os.path.join(HERE, "placeholder.png"), "rb") as f:
    PNG = f.read()
LOCK = threading.Lock()


class Answer(Exception):
    """Raised to end a call early with a non-success state."""

    def __init__(self, state, message):
        super().__init__(message)
        self.state = state
        self.message = message


# ---- data helpers ----

def find(table, key, value):
    for row in DATA[table]:
        if str(row[key]) == str(value):
            return row
    return None


def must(row, message):
    if row is None:
        raise Answer("1", message)
    return row


def weight(items):
    if not items:
        return 0
    twos = sum(1 for it in items if str(it["weight"]) == "2")
    return (200 * twos + len(items)) // (2 * len(items))  # round half up


def now():
    return datetime.datetime.now().strftime("%Y-%m-%d %H:%M")


def next_id(table):
    return max([int(r["id"]) for r in DATA[table]] + [0]) + 1


def newest_first(rows):
    return sorted(rows, key=lambda r: int(r["id"]), reverse=True)  # ids grow with createDate


def to_int(text, default):
    return int(text) if str(text).isdigit() and int(text) > 0 else default


def page(rows, p):
    cur = to_int(p("currentPage"), 1)
    size = to_int(p("pageRow"), 10)
    return rows[(cur - 1) * size:cur * size], len(rows)


def matches(value, wanted):
    return wanted == "" or str(value) == wanted


def family_row(fam):
    return {"object": fam["id"], "houseHolder": fam["houseHolder"], "population": fam["population"],
            "realNames": fam["realNames"], "phone": fam["phone"], "weight": weight(fam["items"])}


def user_name(user_id):
    user = find("users", "id", user_id)
    return user["realName"] if user else ""


# ---- calls: each takes (p, user_of, photos) and returns the result; raise Answer otherwise ----

def login(p, user_of, photos):
    for u in DATA["users"]:
        if u["userName"] == p("userName") and u["password"] == p("password"):
            return {"id": u["id"], "userName": u["userName"], "uuid": u["uuid"],
                    "realName": u["realName"], "departId": u["departId"]}
    raise Answer("1", "用户名或密码错误")


def get_poor_users(p, user_of, photos):
    village = must(find("villages", "id", p("departId")), "没有这个村")
    return [family_row(f) for f in DATA["families"] if f["villageId"] == village["id"]]


def get_assessment_object(p, user_of, photos):
    user = user_of()
    return {"pkhList": [family_row(f) for f in DATA["families"] if f["helperId"] == user["id"]]}


def get_progress(p, user_of, photos):
    town = must(find("towns", "id", p("object")), "没有这个镇")
    return [{"object": v["id"], "objectName": v["villageName"], "weight": weight(v["items"])}
            for v in DATA["villages"] if v["townId"] == town["id"]]


def get_progress_by_village(p, user_of, photos):
    v = find("villages", "id", p("departId"))
    if v is None:
        raise Answer("-1", "没有这个村")
    return {"weight": weight(v["items"]),
            "villageInfo": {"villageName": v["villageName"], "dispatchedUnit": v["dispatchedUnit"],
                            "helpUnit": v["helpUnit"]},
            "dysj": v["dysj"], "zz": v["zz"], "partyLeader": v["partyLeader"],
            "teamLeaderList": v["teamLeader"], "teamList": v["team"]}


def assessed(user, obj, object_type):
    """The family or village named, and whether the user may edit its assessment."""
    if str(object_type) == "1":
        fam = must(find("families", "id", obj), "没有这个贫困户")
        return fam, fam["helperId"] == user["id"]
    if str(object_type) == "0":
        village = must(find("villages", "id", obj), "没有这个村")
        return village, village["id"] == user["departId"]
    raise Answer("1", "objectType 应为 0 或 1")


def get_assessment_item(p, user_of, photos):
    target, may_edit = assessed(user_of(), p("object"), p("objectType"))
    return {"flag": "true" if may_edit else "false",
            "items": [{"itemId": it["itemId"], "weight": it["weight"]} for it in target["items"]]}


def save_assessment_item(p, user_of, photos):
    try:
        body = json.loads(p("jsonBody"))
    except ValueError:
        raise Answer("1", "jsonBody 不是 JSON")
    user = user_of(body.get("uuid"))
    target, may_edit = assessed(user, body.get("object"), body.get("objectType"))
    if not may_edit:
        raise Answer("1", "没有修改权限")
    sent = {str(it.get("itemId")): str(it.get("weight")) for it in body.get("items") or []}
    for it in target["items"]:
        if it["itemId"] in sent:
            it["weight"] = sent[it["itemId"]]
    return {"weight": weight(target["items"])}, "保存成功"


def daily_list(p, user_of, photos):
    user = user_of()
    rows = newest_first([d for d in DATA["dailies"] if d["userId"] == user["id"]])
    rows, total = page(rows, p)
    return {"list": [{"id": d["id"], "detail": d["detail"], "createDate": d["createDate"],
                      "householdsName": find("families", "id", d["householdsId"])["houseHolder"]}
                     for d in rows], "totalRow": total}


def daily_detail(p, user_of, photos):
    user_of()
    d = must(find("dailies", "id", p("id")), "没有这条日志")
    fam = find("families", "id", d["householdsId"])
    village = find("villages", "id", fam["villageId"])
    return {"id": d["id"], "householdsId": fam["id"], "householdsName": fam["houseHolder"],
            "detail": d["detail"], "villageId": village["id"], "villageName": village["villageName"],
            "helperId": d["userId"], "helperName": user_name(d["userId"]), "address": d["address"],
            "createDate": d["createDate"], "photoUrl": photos(d["photos"])}


def delete_row(table, id_param, message):
    def call(p, user_of, photos):
        user_of()
        row = must(find(table, "id", p(id_param)), message)
        DATA[table].remove(row)
        return {}, "删除成功"
    return call


def save_daily(p, user_of, photos):
    user = user_of()
    fam = must(find("families", "id", p("householdsId")), "没有这个贫困户")
    row = {"id": next_id("dailies"), "userId": user["id"], "householdsId": fam["id"],
           "detail": p("detail"), "address": p("address"), "createDate": now(), "photos": []}
    DATA["dailies"].append(row)
    return {"id": row["id"]}, "保存成功"


def grid_list(p, user_of, photos):
    user_of()
    rows = newest_first([g for g in DATA["gridLogs"] if matches(g["areaId"], p("areaId"))])
    rows, total = page(rows, p)
    return {"list": [{"id": g["id"], "newsTitle": g["newsTitle"], "detail": g["newsDetail"],
                      "createDate": g["createDate"]} for g in rows], "totalRow": total}


def grid_detail(p, user_of, photos):
    user_of()
    g = must(find("gridLogs", "id", p("areaId")), "没有这条网格日志")
    return {"id": g["id"], "areaId": g["areaId"], "author": user_name(g["userId"]),
            "newsTitle": g["newsTitle"], "newsDetail": g["newsDetail"],
            "createDate": g["createDate"], "photoUrl": photos(g["photos"])}


def grid_add(p, user_of, photos):
    user = user_of()
    village = must(find("villages", "id", p("areaId")), "没有这个网格")
    row = {"id": next_id("gridLogs"), "areaId": village["id"], "userId": user["id"],
           "newsTitle": p("newsTitle"), "newsDetail": p("newsDetail"), "createDate": now(),
           "photos": []}
    DATA["gridLogs"].append(row)
    return {"id": row["id"]}, "保存成功"


def cadre_list(p, user_of, photos):
    user = user_of()
    rows = newest_first([r for r in DATA["performances"] if r["userId"] == user["id"]
                         and matches(r["year"], p("year")) and matches(r["quarter"], p("quarter"))])
    return {"list": [{"id": r["id"], "year": r["year"], "quarter": r["quarter"],
                      "detail": r["detail"], "reward": r["reward"]} for r in rows]}


def cadre_detail(p, user_of, photos):
    user_of()
    r = must(find("performances", "id", p("id")), "没有这条表现记录")
    owner = find("users", "id", r["userId"])
    village = find("villages", "id", owner["departId"])
    return {"id": r["id"], "detail": r["detail"], "userName": owner["realName"],
            "position": owner["position"], "areaName": village["villageName"], "year": r["year"],
            "quarter": r["quarter"], "reward": r["reward"], "rewardPhoto": photos(r["photos"])}


def cadre_add(p, user_of, photos):
    user = user_of()
    row = {"id": next_id("performances"), "userId": user["id"], "year": p("year"),
           "quarter": p("quarter"), "detail": p("detail"), "reward": p("reward"),
           "createDate": now(), "photos": []}
    DATA["performances"].append(row)
    return {"id": row["id"]}, "保存成功"


def cadre_update(p, user_of, photos):
    user = user_of()
    r = find("performances", "id", p("id"))
    if r is None or r["userId"] != user["id"]:
        raise Answer("1", "没有这条表现记录")
    for k in ("year", "quarter", "detail", "reward"):
        r[k] = p(k)
    return {"id": r["id"]}, "修改成功"


def weekly_list(select_id):
    def call(p, user_of, photos):
        user = user_of(expired_state="1")
        village = must(find("villages", "id", p("departId")), "没有这个村")
        rows = newest_first([w for w in DATA["weeklies"]
                             if w["selectId"] == select_id and w["villageId"] == village["id"]
                             and matches(w["year"], p("year")) and matches(w["month"], p("month"))
                             and matches(w["week"], p("week"))])
        rows, total = page(rows, p)
        return {"roleType": "0" if village["id"] == user["departId"] else "2",
                "list": [{"id": w["id"], "title": w["title"], "userName": user_name(w["userId"]),
                          "createDate": w["createDate"], "year": w["year"], "month": w["month"],
                          "week": w["week"]} for w in rows],
                "totalRow": total}
    return call


def weekly_detail(p, user_of, photos):
    user_of()
    w = must(find("weeklies", "id", p("id")), "没有这条周动态")
    village = find("villages", "id", w["villageId"])
    town = find("towns", "id", village["townId"])
    return {"id": w["id"], "detail": w["detail"], "userName": user_name(w["userId"]),
            "cunName": village["villageName"], "townName": town["name"], "year": w["year"],
            "month": w["month"], "week": w["week"], "createDate": w["createDate"],
            "title": w["title"], "photoUrl": photos(w["photos"])}


def weekly_add(p, user_of, photos):
    user = user_of()
    if p("selectId") not in ("1", "2"):
        raise Answer("1", "selectId 应为 1 或 2")
    row = {"id": next_id("weeklies"), "selectId": p("selectId"), "villageId": user["departId"],
           "userId": user["id"], "title": p("title"), "detail": p("detail"), "year": p("year"),
           "month": p("month"), "week": p("week"), "createDate": now(), "photos": []}
    DATA["weeklies"].append(row)
    return {"id": row["id"]}, "保存成功"


def weekly_update(p, user_of, photos):
    user_of()
    w = must(find("weeklies", "id", p("id")), "没有这条周动态")
    for k in ("title", "detail", "year", "month", "week"):
        w[k] = p(k)
    return {"id": w["id"]}, "修改成功"


CALLS = {
    ("phoneUserController", "login"): login,
    ("phoneTownController", "getPoorUsers"): get_poor_users,
    ("phoneTownController", "getPovertyAssessmentObject"): get_assessment_object,
    ("phoneTownController", "getPovertyAlleviationProgress"): get_progress,
    ("phoneTownController", "getPovertyAlleviationProgressByVillage"): get_progress_by_village,
    ("phoneTownController", "getPovertyAssessmentItem"): get_assessment_item,
    ("phoneTownController", "savePovertyAssessmentItem"): save_assessment_item,
    ("phonePovertyDailyController", "dailyListPage"): daily_list,
    ("phonePovertyDailyController", "dailyDetail"): daily_detail,
    ("phonePovertyDailyController", "deleteDaily"): delete_row("dailies", "id", "没有这条日志"),
    ("phonePovertyDailyController", "saveDaily"): save_daily,
    ("phoneWghDailyController", "wghDailyListPage"): grid_list,
    ("phoneWghDailyController", "wghDaily"): grid_detail,
    ("phoneWghDailyController", "doDel"): delete_row("gridLogs", "areaId", "没有这条网格日志"),
    ("phoneWghDailyController", "doAdd"): grid_add,
    ("phoneNewsController", "cadreInfoList"): cadre_list,
    ("phoneNewsController", "cadreInfoDetail"): cadre_detail,
    ("phoneNewsController", "cadreInfoAdd"): cadre_add,
    ("phoneNewsController", "cadreInfoUpdate"): cadre_update,
    ("phoneWeeklyController", "dysjWeeklyListPage"): weekly_list("1"),
    ("phoneWeeklyController", "fpTeamWeeklyListPage"): weekly_list("2"),
    ("phoneWeeklyController", "weeklyDetail"): weekly_detail,
    ("phoneWeeklyController", "weeklyAdd"): weekly_add,
    ("phoneWeeklyController", "weeklyUpdate"): weekly_update,
}


def poverty_map():
    rows = []
    for t in DATA["towns"]:
        count = sum(1 for v in DATA["villages"] if v["townId"] == t["id"])
        rows.append("<li>%s（%d个村） <a href=\"javascript:android.goToVillageList('%s')\">村列表</a>"
                    " <a href=\"javascript:android.goToVillageList('%s,type')\">详情</a></li>"
                    % (t["name"], count, t["id"], t["id"]))
    return ("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>贫困分布图</title></head>\n"
            "<body><h1>贫困分布图</h1>\n<ul>\n%s\n</ul></body></html>\n" % "\n".join(rows))


class Handler(BaseHTTPRequestHandler):
    def log_message(self, format, *args):
        pass

    def send(self, code, ctype, body):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, state, message, result):
        body = json.dumps({"state": state, "message": message, "result": result},
                          ensure_ascii=False).encode("utf-8")
        self.send(200, "application/json;charset=UTF-8", body)

    def do_GET(self):
        self.handle_call(b"")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        self.handle_call(self.rfile.read(length))

    def handle_call(self, body):
        url = urllib.parse.urlsplit(self.path)
        if url.path.startswith("/xxdj/upload/"):
            return self.send(200, "image/png", PNG)
        if not (url.path.startswith("/xxdj/") and url.path.endswith(".do")):
            return self.send(404, "text/plain;charset=UTF-8", b"not found")
        controller = url.path[len("/xxdj/"):-len(".do")]
        method, _, rest = url.query.partition("&")
        method = method.split("=")[0]
        if (controller, method) == ("phoneTownController", "povertyMap"):
            return self.send(200, "text/html;charset=UTF-8", poverty_map().encode("utf-8"))
        call = CALLS.get((controller, method))
        if call is None:
            return self.send(404, "text/plain;charset=UTF-8", b"no such call")
        params = urllib.parse.parse_qs(rest, keep_blank_values=True)
        params.update(urllib.parse.parse_qs(body.decode("utf-8"), keep_blank_values=True))

        def p(name):
            return params.get(name, [""])[0]

        def user_of(uuid=None, expired_state="-1"):
            user = find("users", "uuid", p("uuid") if uuid is None else uuid)
            if user is None:
                raise Answer(expired_state, "请重新登录")
            return user

        base = "http://%s/xxdj" % (self.headers.get("Host") or "%s:%d" % self.server.server_address[:2])

        def photos(names):
            return ",".join("%s/upload/%s" % (base, n) for n in names)

        try:
            with LOCK:
                out = call(p, user_of, photos)
        except Answer as a:
            return self.send_json(a.state, a.message, {})
        result, message = out if isinstance(out, tuple) else (out, "成功")
        self.send_json("0", message, result)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    signal.signal(signal.SIGTERM, lambda *a: sys.exit(0))
    print(server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
