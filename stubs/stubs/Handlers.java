// Stands in for the app's backend server for local runs and tests: one method per endpoint the app calls.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubs.State.Alloc;
import stubs.State.Barang;
import stubs.State.Bayar;
import stubs.State.Customer;
import stubs.State.Line;
import stubs.State.Order;
import stubs.State.PayType;
import stubs.State.Poin;
import stubs.State.Session;
import stubs.State.Tagihan;
import stubs.State.Variant;

/**
 * Each call to handle locks the shared State, then a switch routes the endpoint name to one
 * private method that reads the trimmed form fields and builds a Gson reply. Calls that carry a
 * token resolve it through session, who and allowed, so a login (getc_login) or a group row must
 * first have put that token in the sessions map. Fail and any other RuntimeException become an
 * object with an error field, wrapped in a one-element array when the endpoint is listed in
 * ARRAYS. Orders, payments, point entries and bill balances change State in place and persist
 * between calls.
 */
final class Handlers {
    /** Endpoints whose reply is an array; their errors come as [{"error": ...}]. */
    static final Set<String> ARRAYS = Set.of("getc_setting", "getc_sosmed_data", "getc_news", "getc_barang_grup",
            "getc_kartu_warna", "getc_barang_varian", "getc_barang_order_my", "getc_barang_order",
            "getc_barang_order_data", "getc_point_data", "getc_pembayaran", "getc_pembayaran_detail",
            "getc_group_account", "getc_tagihan", "getc_riwayat_tagihan", "getc_jenis_bayar", "setc_delete_account");
    static final Set<String> OBJECTS = Set.of("get_stored_file", "getc_login", "setc_password", "setc_signup",
            "setc_reset_pass", "setc_barang_order", "getc_omzet_data", "getc_poin", "getc_payment_flip",
            "getc_total_piutang", "setc_logout", "getc_faktur_pdf", "setc_pembayaran");

    static final class Fail extends RuntimeException { Fail(String m) { super(m); } }

    private final State s;
    private final Gson gson = new Gson();

    Handlers(State s) { this.s = s; }

    static boolean knows(String ep) { return ARRAYS.contains(ep) || OBJECTS.contains(ep); }

    JsonElement handle(String ep, String token, Map<String, String> f) {
        synchronized (s) {
            try {
                return dispatch(ep, token, f);
            } catch (Fail e) {
                return error(ep, e.getMessage());
            } catch (RuntimeException e) {
                return error(ep, "Permintaan tidak valid: " + e);
            }
        }
    }

    static JsonElement error(String ep, String msg) {
        JsonObject o = obj("error", msg);
        if (!ARRAYS.contains(ep)) return o;
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private JsonElement dispatch(String ep, String tk, Map<String, String> f) {
        switch (ep) {
            case "get_stored_file": return storedFile(f);
            case "getc_setting": return rows(s.settings, r -> obj("kode", r.kode, "nama", r.nama, "harga", r.harga,
                    "result", r.kode, "keterangan", r.nama, "token", "", "error", ""));
            case "getc_sosmed_data": return rows(s.sosmed, r -> obj("kode", r.kode, "nama", r.nama, "link", r.link,
                    "img_id", r.img_id, "error", ""));
            case "getc_kartu_warna": return rows(s.kartu_warna, r -> obj("kode", r.kode, "nama", r.nama,
                    "harga", r.harga.isEmpty() ? 0 : Integer.parseInt(r.harga), "error", ""));
            case "getc_jenis_bayar": return rows(s.jenis_bayar, p -> obj("jenis", p.jenis, "nama", p.nama, "img_id", p.img_id,
                    "biaya_admin", p.biaya_admin, "limit_admin", p.limit_admin, "is_va", p.is_va, "error", ""));
            case "getc_news": return news(f);
            case "getc_login": return login(tk, f);
            case "setc_password": return password(tk, f);
            case "setc_signup": return signup(f);
            case "setc_reset_pass": return resetPass(f);
            case "getc_barang_grup": return barangGrup(f);
            case "getc_barang_varian": return varian(f);
            case "setc_barang_order": return order(tk, f);
            case "getc_barang_order_my": return myOrders(tk, f);
            case "getc_barang_order": return orders(tk, f);
            case "getc_barang_order_data": return orderData(tk, f);
            case "getc_omzet_data": return omzet(tk, f);
            case "getc_poin": return poin(tk, f);
            case "getc_point_data": return pointData(tk, f);
            case "getc_pembayaran": return payments(tk, f);
            case "getc_pembayaran_detail": return paymentDetail(tk, f);
            case "getc_payment_flip": return paymentLink(tk, f);
            case "getc_total_piutang": return piutang(tk, f);
            case "getc_group_account": return group(tk, f);
            case "setc_logout": return logout(tk);
            case "setc_delete_account": return deleteAccount(tk, f);
            case "getc_tagihan": return bills(tk, f, false);
            case "getc_riwayat_tagihan": return bills(tk, f, true);
            case "getc_faktur_pdf": return fakturPdf(tk, f);
            case "setc_pembayaran": return pay(tk, f);
            default: throw new Fail("Endpoint tidak dikenal: " + ep);
        }
    }

    // ---------- public data ----------

    private JsonElement storedFile(Map<String, String> f) {
        String id = p(f, "img_id");
        byte[] b = s.files.get(id);
        if (b == null) throw new Fail("File " + id + " tidak ditemukan.");
        return obj("img_id", id, "img64", Base64.getEncoder().encodeToString(b), "error", "");
    }

    private JsonElement news(Map<String, String> f) {
        List<State.News> all = s.news.stream().sorted(Comparator.comparing((State.News n) -> n.at).reversed()).collect(Collectors.toList());
        if (f.containsKey("page")) all = page(all, num(f, "page", 0), num(f, "offset", 30));
        return rows(all, n -> obj("field_id", n.field_id, "img_id", n.img_id, "title", n.title, "message", n.message,
                "tanggal", State.D.format(n.at), "error", ""));
    }

    private JsonElement barangGrup(Map<String, String> f) {
        String jenis = p(f, "jenis").toUpperCase(Locale.ROOT);
        switch (jenis) {
            case "KATEGORI":
                return rows(s.kategori, k -> brg("", "", k.kategori, "", "", k.kategori, k.img_kategori, "", "", "", 0, "", 0));
            case "MERK": {
                String kat = p(f, "filter");
                return rows(s.merk.stream().filter(m -> kat.isEmpty() || m.kategori.equalsIgnoreCase(kat)).collect(Collectors.toList()),
                        m -> brg("", "", m.kategori, m.merk, "", m.merk, s.kategori(m.kategori).img_kategori, m.img_merk, "", "", 0, "", 0));
            }
            case "SEARCH": {
                String kat = p(f, "kategori"), merk = p(f, "merk");
                String[] words = p(f, "filter").toUpperCase(Locale.ROOT).split("\\s+");
                List<Barang> hit = new ArrayList<>();
                for (Barang b : s.barang) {
                    State.Merk m = s.merk(b.merk);
                    if (!kat.isEmpty() && !m.kategori.equalsIgnoreCase(kat) || !merk.isEmpty() && !b.merk.equalsIgnoreCase(merk)) continue;
                    String hay = (b.invgol + " " + b.nama_barang + " " + b.merk + " " + m.kategori + " "
                            + m.warna.stream().map(c -> c.nama).collect(Collectors.joining(" "))).toUpperCase(Locale.ROOT);
                    boolean ok = true;
                    for (String w : words) ok &= hay.contains(w);
                    if (ok) hit.add(b);
                }
                int pg = num(f, "page", 0);
                return rows(page(hit, pg, num(f, "offset", 30)), b -> {
                    State.Merk m = s.merk(b.merk);
                    int min = m.warna.stream().mapToInt(c -> b.harga + c.tambah).min().orElse(b.harga);
                    return brg(b.invgol, b.invgol, m.kategori, b.merk, b.nama_barang, b.nama_barang,
                            s.kategori(m.kategori).img_kategori, m.img_merk, b.img_barang, "", min, "", pg);
                });
            }
            default: throw new Fail("Jenis " + jenis + " tidak dikenal.");
        }
    }

    private JsonElement varian(Map<String, String> f) {
        String invgol = p(f, "invgol");
        List<Variant> list = s.variants.values().stream().filter(v -> v.b.invgol.equalsIgnoreCase(invgol)).collect(Collectors.toList());
        if (list.isEmpty()) throw new Fail("Barang " + invgol + " tidak ditemukan.");
        return rows(list, v -> brg(v.kode(), v.b.invgol, v.m.kategori, v.m.merk, v.b.nama_barang, v.b.nama_barang + " " + v.c.nama,
                s.kategori(v.m.kategori).img_kategori, v.m.img_merk, v.b.img_barang, v.c.nama, v.harga(), v.c.hex, 0));
    }

    private static JsonObject brg(String kode, String invgol, String kat, String merk, String namaBarang, String nama,
                                  String imgKat, String imgMerk, String imgBarang, String warna, int harga, String hex, int page) {
        return obj("kode_barang", kode, "invgol", invgol, "kategori", kat, "merk", merk, "nama_barang", namaBarang,
                "nama", nama, "img_kategori", imgKat, "img_merk", imgMerk, "img_barang", imgBarang, "warna", warna,
                "harga", harga, "hex_code", hex, "jumlah", 0, "subtotal", 0, "notes", "", "page", page,
                "isSelected", false, "error", "");
    }

    // ---------- accounts ----------

    private JsonElement login(String tk, Map<String, String> f) {
        String user = p(f, "user"), pass = f.getOrDefault("pass", "");
        Customer c;
        String origin;
        if (f.containsKey("pass")) {
            if (user.isEmpty()) throw new Fail("Nomor telepon tidak boleh kosong!");
            c = s.byUser(user);
            if (c == null) throw new Fail("Nomor telepon " + user + " tidak terdaftar.");
            if (c.password.isEmpty()) throw new Fail("Akun belum aktif, silakan daftar terlebih dahulu.");
            if (!c.password.equals(pass)) throw new Fail("Password salah.");
            origin = c.kode_pel;
        } else {
            // Re-login with the stored token (MainActivity.checkLogin, account switching).
            Session x = session(tk);
            // The stored username is the login's (the origin's); the token then names the account,
            // which after a switch is another one of the group.
            Customer o0 = s.cust(x.origin);
            c = user.isEmpty() ? null : o0 != null && State.phone(o0.username).equals(State.phone(user)) ? s.cust(x.kode_pel) : s.byUser(user);
            if (c == null) c = s.cust(p(f, "kode_pel").isEmpty() && user.isEmpty() ? x.kode_pel : p(f, "kode_pel"));
            if (c == null) throw new Fail("Nomor telepon " + user + " tidak terdaftar.");
            if (!c.kode_pel.equals(x.kode_pel) && !s.accessible(s.cust(x.origin), c.kode_pel))
                throw new Fail("Sesi tidak berlaku untuk akun ini, silakan login kembali.");
            origin = x.origin;
        }
        String t = s.newToken();
        s.sessions.put(t, new Session(c.kode_pel, origin));
        Customer o = s.cust(origin);
        return user(c, t, o == null || o == c ? c.list_pel : o.list_pel);
    }

    private JsonObject user(Customer c, String token, String listPel) {
        JsonObject o = gson.toJsonTree(c).getAsJsonObject();
        o.remove("password");
        o.remove("top");
        o.addProperty("list_pel", listPel);
        o.addProperty("token", token);
        o.addProperty("error", "");
        return o;
    }

    private JsonElement password(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        String pass = f.getOrDefault("pass", "").trim();
        if (pass.length() < 6) throw new Fail("Password minimal 6 karakter.");
        c.password = pass;
        c.is_reset_pass = "0";
        return set("1", "Password berhasil diganti.", "");
    }

    private JsonElement signup(Map<String, String> f) {
        String kode = p(f, "kode_pel"), wa = p(f, "user");
        if (kode.isEmpty() || wa.isEmpty()) throw new Fail("Kode pelanggan dan nomor WhatsApp wajib diisi.");
        Customer c = s.cust(kode);
        if (c == null) return set("0", "Kode pelanggan " + kode + " tidak ditemukan.", "");
        if (!State.phone(c.username).equals(State.phone(wa)))
            return set("0", "Nomor WhatsApp tidak sesuai dengan data pelanggan " + c.kode_pel + ".", "");
        if (!c.password.isEmpty()) return set("0", "Akun " + c.kode_pel + " sudah terdaftar, silakan login.", "");
        String digits = State.phone(wa);
        c.password = digits.substring(Math.max(0, digits.length() - 6));
        c.is_reset_pass = "1";
        return set("1", "Pendaftaran berhasil. Password sementara dikirim melalui WhatsApp ke " + wa + ".", "");
    }

    private JsonElement resetPass(Map<String, String> f) {
        String user = p(f, "user");
        Customer c = s.byUser(user);
        if (c == null) throw new Fail("Nomor telepon " + user + " tidak terdaftar.");
        if (c.password.isEmpty()) throw new Fail("Akun belum aktif, silakan daftar terlebih dahulu.");
        String msg = "Link reset password telah dikirim melalui WhatsApp ke " + c.username + ".";
        return obj("result", msg, "keterangan", msg, "token", "", "error", "");
    }

    private JsonElement group(String tk, Map<String, String> f) {
        Session x = session(tk);
        Customer origin = s.cust(x.origin);
        if (origin == null) throw new Fail("Akun tidak ditemukan.");
        String filter = p(f, "filter").toUpperCase(Locale.ROOT);
        List<Customer> out;
        if (origin.list_pel.contains("%")) {
            // "%" accounts search every customer; without a filter they see only themselves.
            out = !f.containsKey("filter") ? List.of(origin) : s.customers.stream()
                    .filter(c -> (c.kode_pel + " " + c.nama_pel + " " + c.alamat_pel + " " + c.kota).toUpperCase(Locale.ROOT).contains(filter))
                    .limit(50).collect(Collectors.toList());
        } else {
            String asked = p(f, "list_pel").isEmpty() || p(f, "list_pel").contains("%") ? origin.list_pel : p(f, "list_pel");
            out = new ArrayList<>();
            for (String k : asked.split(",")) {
                Customer c = s.cust(k.trim());
                if (c != null && s.accessible(origin, c.kode_pel) && !out.contains(c)
                        && (c.kode_pel + " " + c.nama_pel).toUpperCase(Locale.ROOT).contains(filter)) out.add(c);
            }
            if (out.isEmpty() && filter.isEmpty()) out.add(origin);
        }
        // Each row carries a token of its own account, the one stored when the app switches to it.
        return rows(out, c -> {
            String t = s.newToken();
            s.sessions.put(t, new Session(c.kode_pel, x.origin));
            return user(c, t, origin.list_pel);
        });
    }

    private JsonElement logout(String tk) {
        Session x = session(tk);
        s.sessions.remove(tk);
        return set("1", "Logout " + x.kode_pel + " berhasil.", "");
    }

    private JsonElement deleteAccount(String tk, Map<String, String> f) {
        Session x = session(tk);
        Customer c = who(tk, f);
        if (!c.kode_pel.equals(x.kode_pel)) throw new Fail("Hanya akun yang sedang login yang dapat dihapus.");
        s.customers.remove(c);
        s.sessions.values().removeIf(v -> v.kode_pel.equals(c.kode_pel) || v.origin.equals(c.kode_pel));
        JsonArray a = new JsonArray();
        a.add(set("1", "Akun " + c.kode_pel + " telah dihapus.", ""));
        return a;
    }

    // ---------- orders ----------

    private JsonElement order(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        Order o = new Order();
        for (JsonElement e : JsonParser.parseString(f.getOrDefault("json_data", "[]")).getAsJsonArray()) {
            JsonObject j = e.getAsJsonObject();
            Line l = new Line();
            l.kode_barang = str(j, "kode_barang");
            l.jumlah = (int) num(j, "jumlah");
            l.notes = str(j, "notes");
            if (l.jumlah <= 0) continue;
            Variant v = s.variants.get(l.kode_barang);
            if (v == null) throw new Fail("Barang " + l.kode_barang + " tidak ditemukan.");
            l.harga = v.harga();
            o.lines.add(l);
        }
        if (o.lines.isEmpty()) throw new Fail("Keranjang masih kosong.");
        o.at = LocalDateTime.now();
        o.kode_order = "SO" + o.at.format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd")) + "-" + String.format("%04d", s.orders.size() + 1);
        o.kode_pel = c.kode_pel;
        o.app = true;
        o.notes = o.lines.stream().map(l -> l.notes).filter(n -> !n.isEmpty()).findFirst().orElse("");
        s.price(o, c);
        s.orders.add(o);
        return set("1", "Pesanan " + o.kode_order + " berhasil dikirim. Total " + State.rp(o.netto()) + ".", "");
    }

    private JsonElement myOrders(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        return rows(ordersOf(c, o -> o.app && "0".equals(o.status) && o.kode_inv.isEmpty()), o -> orderRow(o, 0));
    }

    private JsonElement orders(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        String status = p(f, "status");
        LocalDateTime[] r = range(f);
        List<Order> all = ordersOf(c, o -> (status.isEmpty() || status.equals(o.status)) && !o.at.isBefore(r[0]) && o.at.isBefore(r[1]));
        int pg = num(f, "page", 0);
        return rows(page(all, pg, num(f, "offset", 30)), o -> orderRow(o, pg));
    }

    private List<Order> ordersOf(Customer c, Predicate<Order> p) {
        return s.orders.stream().filter(o -> o.kode_pel.equals(c.kode_pel) && p.test(o))
                .sorted(Comparator.comparing((Order o) -> o.at).reversed()).collect(Collectors.toList());
    }

    private JsonObject orderRow(Order o, int page) {
        Variant v = s.variants.get(o.lines.get(0).kode_barang);
        return orderModel(o, v.b.nama_barang, v.m.merk, o.lines.size(), (int) o.gross, v.b.img_barang, v.c.hex, o.notes, page);
    }

    private JsonElement orderData(String tk, Map<String, String> f) {
        String kode = p(f, "kode_order");
        Order o = s.orders.stream().filter(x -> x.kode_order.equalsIgnoreCase(kode)).findFirst()
                .orElseThrow(() -> new Fail("Pesanan " + kode + " tidak ditemukan."));
        allowed(tk, o.kode_pel);
        return rows(o.lines, l -> {
            Variant v = s.variants.get(l.kode_barang);
            return orderModel(o, v.b.nama_barang + " " + v.c.nama, v.m.merk, l.jumlah, l.harga, v.b.img_barang, v.c.hex, l.notes, 0);
        });
    }

    private JsonObject orderModel(Order o, String nama, String merk, int jumlah, int harga, String img, String hex, String notes, int page) {
        return obj("kode_order", o.kode_order, "kode_inv", o.kode_inv, "tanggal", State.D.format(o.at), "status", o.status,
                "nama_status", orderStatus(o.status), "nama_barang", nama, "merk", merk, "jumlah", jumlah, "harga", harga,
                "img_id", img, "hex_code", hex, "notes", notes, "periode", State.SORT.format(o.at), "page", page,
                "view_type", 1, "error", "");
    }

    static String orderStatus(String st) {
        return "0".equals(st) ? "Sedang Diproses" : "1".equals(st) ? "Sudah Diproses" : "2".equals(st) ? "Dibatalkan" : st;
    }

    private JsonElement omzet(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        LocalDateTime now = LocalDateTime.now();
        long sum = ordersOf(c, o -> !"2".equals(o.status) && o.at.getYear() == now.getYear() && o.at.getMonth() == now.getMonth())
                .stream().mapToLong(Order::netto).sum();
        return obj("kode", State.month(now), "nama", State.rp(sum), "harga", String.valueOf(sum), "error", "");
    }

    // ---------- points ----------

    private JsonElement poin(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        return poinModel(0, "", "", "", 0, 0, s.balance(c.kode_pel), 0);
    }

    private JsonElement pointData(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        List<Poin> mine = s.poin.stream().filter(x -> x.kode_pel.equals(c.kode_pel))
                .sorted(Comparator.comparing((Poin x) -> x.at).thenComparing(x -> x.field_id)).collect(Collectors.toList());
        Map<Poin, Integer> running = new LinkedHashMap<>();
        int bal = 0;
        for (Poin x : mine) running.put(x, bal += x.qty_in - x.qty_out);
        List<Poin> newest = new ArrayList<>(mine);
        java.util.Collections.reverse(newest);
        int pg = num(f, "page", 0);
        return rows(page(newest, pg, num(f, "offset", 30)), x -> poinModel(x.field_id, State.D.format(x.at), x.kode_ref,
                x.notes, x.qty_in, x.qty_out, running.get(x), pg));
    }

    private static JsonObject poinModel(int id, String tgl, String ref, String notes, int in, int out, int total, int page) {
        return obj("field_id", id, "tanggal", tgl, "kode_ref", ref, "notes", notes, "qty_in", in, "qty_out", out,
                "qty_total", total, "page", page, "error", "");
    }

    // ---------- bills ----------

    private JsonElement bills(String tk, Map<String, String> f, boolean history) {
        Customer c = who(tk, f);
        List<Tagihan> list;
        if (history) {
            LocalDateTime[] r = range(f);
            list = s.tagihan.stream().filter(t -> t.kode_pel.equals(c.kode_pel) && t.sisa == 0 && !t.at.isBefore(r[0]) && t.at.isBefore(r[1]))
                    .sorted(Comparator.comparing((Tagihan t) -> t.at).reversed()).collect(Collectors.toList());
        } else {
            list = s.tagihan.stream().filter(t -> t.kode_pel.equals(c.kode_pel) && t.sisa > 0)
                    .sorted(Comparator.comparing((Tagihan t) -> t.at)).collect(Collectors.toList());
        }
        return rows(list, t -> tagihanModel(t, t.amount, State.month(t.at), t.sisa == 0 ? 1 : 0, history ? t.amount : t.sisa));
    }

    private static JsonObject tagihanModel(Tagihan t, int amount, String status, int paid, int total) {
        return obj("kode_inv", t.kode_inv, "tgl_inv", State.D.format(t.at), "amount", amount, "sisa", t.sisa,
                "status", status, "img_fp", t.img_fp, "is_selected", false, "view_type", 1, "item_view_type", 1,
                "is_paid", paid, "total", total, "error", "");
    }

    private JsonElement piutang(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        List<Tagihan> open = s.tagihan.stream().filter(t -> t.kode_pel.equals(c.kode_pel) && t.sisa > 0)
                .sorted(Comparator.comparing((Tagihan t) -> t.at)).collect(Collectors.toList());
        long total = open.stream().mapToLong(t -> t.sisa).sum();
        JsonArray list = new JsonArray();
        for (Tagihan t : open)
            list.add(obj("date", State.D.format(t.at.plusDays(c.top)), "kode", t.kode_inv, "sisa", t.sisa));
        return obj("piutang", total, "sisa_piutang", Math.max(0, c.piutang_max - total),
                "jt_tempo", open.isEmpty() ? "-" : State.D.format(open.get(0).at.plusDays(c.top)),
                "salesname", c.nama_sal, "listPiutang", list, "error", "");
    }

    private JsonElement fakturPdf(String tk, Map<String, String> f) {
        String id = p(f, "id");
        Tagihan t = s.bill(id);
        if (t == null) throw new Fail("Faktur " + id + " tidak ditemukan.");
        allowed(tk, t.kode_pel);
        byte[] b = s.files.get(t.pdf);
        if (b == null) throw new Fail("PDF faktur " + id + " belum tersedia.");
        return obj("img_id", t.kode_inv, "img64", Base64.getEncoder().encodeToString(b), "error", "");
    }

    // ---------- payments ----------

    private JsonElement payments(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        return rows(s.pembayaran.stream().filter(b -> b.kode_pel.equals(c.kode_pel))
                .sorted(Comparator.comparing((Bayar b) -> b.at).reversed()).collect(Collectors.toList()), this::bayarModel);
    }

    private JsonObject bayarModel(Bayar b) {
        PayType pt = s.payType(b.jenis);
        Customer c = s.cust(b.kode_pel);
        return obj("field_id", b.field_id, "jenis", pt == null ? b.jenis : pt.nama,
                "img_id", !b.img_id.isEmpty() ? b.img_id : pt == null ? "" : pt.img_id, "no_va", b.no_va,
                "note", b.alloc.stream().map(a -> a.kode_inv).collect(Collectors.joining(", ")),
                "total", b.amount + b.admin_fee, "tanggal", State.DT.format(b.at), "valid", b.valid,
                "nama_pel", c == null ? "" : c.nama_pel, "status", b.status, "nama_status", payStatus(b.status),
                "kode_bayar", b.kode_bayar, "error", "");
    }

    static String payStatus(String st) {
        return "-1".equals(st) ? "Menunggu Pembayaran" : "0".equals(st) ? "Menunggu Konfirmasi"
                : "1".equals(st) ? "Diterima" : "2".equals(st) ? "Ditolak" : st;
    }

    private Bayar payment(String tk, String kode) {
        Bayar b = s.pembayaran.stream().filter(x -> x.kode_bayar.equalsIgnoreCase(kode) || String.valueOf(x.field_id).equals(kode))
                .findFirst().orElseThrow(() -> new Fail("Pembayaran " + kode + " tidak ditemukan."));
        allowed(tk, b.kode_pel);
        return b;
    }

    private JsonElement paymentDetail(String tk, Map<String, String> f) {
        Bayar b = payment(tk, p(f, "kode_bayar"));
        return rows(b.alloc, a -> {
            Tagihan t = s.bill(a.kode_inv);
            return tagihanModel(t, a.amount, payStatus(b.status), "1".equals(b.status) ? 1 : 0, a.amount);
        });
    }

    private JsonElement paymentLink(String tk, Map<String, String> f) {
        Bayar b = payment(tk, p(f, "link_id"));
        PayType pt = s.payType(b.jenis);
        if (pt == null || !"1".equals(pt.is_va)) throw new Fail("Pembayaran " + b.kode_bayar + " tidak memakai virtual account.");
        return set("https://pay.stub.local/" + b.kode_bayar + "?amount=" + (b.amount + b.admin_fee),
                pt.nama + " " + b.no_va + " - " + payStatus(b.status) + (b.valid.isEmpty() ? "" : ", berlaku s/d " + b.valid), "");
    }

    private JsonElement pay(String tk, Map<String, String> f) {
        Customer c = who(tk, f);
        PayType pt = s.payType(p(f, "jenis"));
        if (pt == null) throw new Fail("Jenis pembayaran belum dipilih!");
        boolean va = "1".equals(pt.is_va);
        int amount = num(f, "amount", 0), admin = num(f, "admin_fee", 0), poin = num(f, "poin", 0);
        if (amount <= 0) throw new Fail("Jumlah pembayaran harus lebih dari 0.");
        if (admin != 0 && admin != pt.biaya_admin) throw new Fail("Biaya admin tidak sesuai.");
        if (poin < 0 || poin > 0 && !"1".equals(c.point)) throw new Fail("Pelanggan tidak dapat memakai poin.");
        if (poin > s.balance(c.kode_pel)) throw new Fail("Poin tidak mencukupi (sisa " + s.balance(c.kode_pel) + ").");
        String img = f.getOrDefault("img64", "").trim();
        if (!va && img.isEmpty()) throw new Fail("Foto bukti pembayaran belum diupload!");
        // json_data rows name a bill and an amount (TagihanModel or SimpleModel shape).
        Map<String, Integer> alloc = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(f.getOrDefault("json_data", "[]")).getAsJsonArray()) {
            JsonObject j = e.getAsJsonObject();
            String kode = !str(j, "kode_inv").isEmpty() ? str(j, "kode_inv") : !str(j, "kode").isEmpty() ? str(j, "kode") : str(j, "key");
            long amt = j.has("amount") ? num(j, "amount") : j.has("nama") ? num(j, "nama") : num(j, "value");
            if (kode.isEmpty() || amt <= 0) continue;
            Tagihan t = s.bill(kode);
            if (t == null || !t.kode_pel.equals(c.kode_pel)) throw new Fail("Tagihan " + kode + " tidak ditemukan.");
            alloc.merge(t.kode_inv, (int) amt, Integer::sum);
            if (alloc.get(t.kode_inv) > t.sisa) throw new Fail("Pembayaran " + kode + " melebihi sisa tagihan " + State.rp(t.sisa) + ".");
        }
        int rest = amount + poin - alloc.values().stream().mapToInt(Integer::intValue).sum();
        if (rest < 0) throw new Fail("Rincian tagihan melebihi jumlah pembayaran.");
        // The rest (e.g. points) goes to the named bills first, then to the oldest open bills.
        List<Tagihan> open = s.tagihan.stream().filter(t -> t.kode_pel.equals(c.kode_pel) && t.sisa > 0)
                .sorted(Comparator.comparing((Tagihan t) -> !alloc.containsKey(t.kode_inv)).thenComparing(t -> t.at)).collect(Collectors.toList());
        for (Tagihan t : open) {
            int take = Math.min(rest, t.sisa - alloc.getOrDefault(t.kode_inv, 0));
            if (take > 0) { alloc.merge(t.kode_inv, take, Integer::sum); rest -= take; }
        }
        if (rest > 0) throw new Fail("Jumlah pembayaran melebihi total tagihan sebesar " + State.rp(rest) + ".");
        Bayar b = new Bayar();
        b.field_id = s.pembayaran.stream().mapToInt(x -> x.field_id).max().orElse(0) + 1;
        b.at = LocalDateTime.now();
        b.kode_bayar = "PB" + b.at.format(java.time.format.DateTimeFormatter.ofPattern("yyMMdd")) + "-" + String.format("%04d", b.field_id);
        b.kode_pel = c.kode_pel;
        b.jenis = pt.jenis;
        b.amount = amount;
        b.admin_fee = admin;
        b.poin = poin;
        alloc.forEach((k, a) -> { b.alloc.add(new Alloc(k, a)); s.bill(k).sisa -= a; });
        if (va) {
            String digits = State.phone(c.username);
            b.status = "-1";
            b.no_va = pt.prefix + digits.substring(Math.max(0, digits.length() - 8)) + String.format("%02d", b.field_id % 100);
            b.valid = State.DT.format(b.at.plusHours(24));
        } else {
            b.status = "0";
            b.img_id = "bukti_" + b.kode_bayar;
            s.files.put(b.img_id, Base64.getMimeDecoder().decode(img));
        }
        s.pembayaran.add(b);
        if (poin > 0) {
            Poin x = new Poin();
            x.field_id = s.poin.stream().mapToInt(q -> q.field_id).max().orElse(0) + 1;
            x.kode_pel = c.kode_pel;
            x.at = b.at;
            x.kode_ref = b.kode_bayar;
            x.notes = "Dipakai untuk pembayaran";
            x.qty_out = poin;
            s.poin.add(x);
        }
        String msg = va ? "Silakan bayar " + State.rp(amount + admin) + " ke " + pt.nama + " " + b.no_va + " sebelum " + b.valid + "."
                : "Pembayaran " + b.kode_bayar + " terkirim dan menunggu konfirmasi.";
        return set("1", msg, va ? String.valueOf(b.field_id) : "");
    }

    // ---------- helpers ----------

    private Session session(String tk) {
        Session x = tk.isEmpty() ? null : s.sessions.get(tk);
        if (x == null) throw new Fail("Sesi anda telah berakhir, silakan login kembali.");
        if (s.cust(x.kode_pel) == null) throw new Fail("Akun tidak ditemukan.");
        return x;
    }

    /** The customer a call acts for: the form's kode_pel when the login may see it, else the login's own. */
    private Customer who(String tk, Map<String, String> f) {
        Session x = session(tk);
        String k = p(f, "kode_pel");
        return k.isEmpty() ? s.cust(x.kode_pel) : allowed(tk, k);
    }

    private Customer allowed(String tk, String kode) {
        Session x = session(tk);
        Customer c = s.cust(kode);
        if (c == null) throw new Fail("Pelanggan " + kode + " tidak ditemukan.");
        if (!c.kode_pel.equals(x.kode_pel) && !s.accessible(s.cust(x.origin), c.kode_pel))
            throw new Fail("Akses ke data pelanggan " + kode + " ditolak.");
        return c;
    }

    /** tgl_awal/tgl_akhir as "dd MMM yyyy", inclusive; both empty means the last 3 months. */
    private static LocalDateTime[] range(Map<String, String> f) {
        String a = p(f, "tgl_awal"), b = p(f, "tgl_akhir");
        LocalDate today = LocalDate.now();
        if (a.isEmpty() || b.isEmpty()) return new LocalDateTime[]{today.minusMonths(3).atStartOfDay(), today.plusDays(1).atStartOfDay()};
        try {
            return new LocalDateTime[]{LocalDate.parse(a, State.D).atStartOfDay(), LocalDate.parse(b, State.D).plusDays(1).atStartOfDay()};
        } catch (DateTimeParseException e) {
            throw new Fail("Format tanggal tidak valid: " + a + " - " + b);
        }
    }

    private static <T> List<T> page(List<T> all, int page, int offset) {
        int per = offset > 0 ? offset : 30, from = Math.max(0, page) * per;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + per));
    }

    private static <T> JsonArray rows(List<T> list, java.util.function.Function<T, JsonObject> fn) {
        JsonArray a = new JsonArray();
        for (T t : list) a.add(fn.apply(t));
        return a;
    }

    private static JsonObject set(String result, String keterangan, String token) {
        return obj("result", result, "keterangan", keterangan, "token", token, "error", "");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v == null ? "" : v.toString()));
        }
        return o;
    }

    private static String p(Map<String, String> f, String k) { return f.getOrDefault(k, "").trim(); }

    private static int num(Map<String, String> f, String k, int def) {
        String v = p(f, k);
        try {
            return v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail("Nilai " + k + " tidak valid: " + v);
        }
    }

    private static String str(JsonObject j, String k) {
        return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString().trim() : "";
    }

    private static long num(JsonObject j, String k) {
        String v = str(j, k).replaceAll("[^0-9-]", "");
        return v.isEmpty() || v.equals("-") ? 0 : Long.parseLong(v);
    }
}
